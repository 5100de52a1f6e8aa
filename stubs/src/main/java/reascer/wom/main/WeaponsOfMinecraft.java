// Stand-in for Weapons of Minecraft: the mod's start: its weapons and the lycanth entity type.
package reascer.wom.main;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import reascer.wom.world.item.WOMItems;

@Mod("wom")
public class WeaponsOfMinecraft {
    public WeaponsOfMinecraft(FMLJavaModLoadingContext context) {
        WOMItems.ITEMS.register(context.getModEventBus());
        Registry.m_122961_(BuiltInRegistries.f_256780_, "wom:lycanth", new EntityType<>(Mob::new));
    }
}
