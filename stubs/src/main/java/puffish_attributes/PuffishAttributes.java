// Stand-in for Puffish Attributes: the player resistance attribute, which the code knows by id only.
package puffish_attributes;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.common.Mod;

@Mod("puffish_attributes")
public class PuffishAttributes {
    public PuffishAttributes() {
        Registry.m_122965_(BuiltInRegistries.f_256951_, new ResourceLocation("puffish_attributes", "player.resistance"), new RangedAttribute("attribute.name.puffish_attributes.player.resistance", 0.0D, 0.0D, 1024.0D));
    }
}
