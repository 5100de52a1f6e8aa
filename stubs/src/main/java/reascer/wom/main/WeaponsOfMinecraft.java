// Stand-in for Weapons of Minecraft: the mod's start: its weapons.
package reascer.wom.main;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import reascer.wom.world.item.WOMItems;

@Mod("wom")
public class WeaponsOfMinecraft {
    public WeaponsOfMinecraft(FMLJavaModLoadingContext context) {
        WOMItems.ITEMS.register(context.getModEventBus());
    }
}
