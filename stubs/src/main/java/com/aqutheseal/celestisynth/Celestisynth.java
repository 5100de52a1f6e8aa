// Stand-in for Celestisynth: the mod's start: its items.
package com.aqutheseal.celestisynth;

import com.aqutheseal.celestisynth.common.registry.CSItems;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("celestisynth")
public class Celestisynth {
    public Celestisynth(FMLJavaModLoadingContext context) {
        CSItems.ITEMS.register(context.getModEventBus());
    }
}
