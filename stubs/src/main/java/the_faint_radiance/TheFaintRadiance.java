// Stand-in for The Faint Radiance: the shapeofsin item, which the code knows by id only.
package the_faint_radiance;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;

@Mod("the_faint_radiance")
public class TheFaintRadiance {
    public TheFaintRadiance() { Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("the_faint_radiance", "shapeofsin"), new Item(new Item.Properties().m_41487_(1))); }
}
