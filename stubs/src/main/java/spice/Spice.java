// Stand-in for the mod "spice": its warden boss, which the code knows by id only.
package spice;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.common.Mod;

@Mod("spice")
public class Spice {
    public Spice() { Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("spice", "warden_boss"), new EntityType<>(Mob::new)); }
}
