// Stand-in for Alex's Caves: the hullbreaker, which the code knows by id only.
package alexscaves;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.common.Mod;

@Mod("alexscaves")
public class AlexsCaves {
    public AlexsCaves() { Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("alexscaves", "hullbreaker"), new EntityType<>(Mob::new)); }
}
