package com.nornetix.celepic;

import com.nornetix.celepic.effect.ModEffects;
import com.nornetix.celepic.network.NetworkHandler;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point: registers the effects on the mod bus and opens the network channel. The skills
 * and the duplicated animations are built by their own mod bus subscribers.
 */
@Mod(Celepic.MODID)
public class Celepic {
    public static final String MODID = "celepic";

    public Celepic(FMLJavaModLoadingContext context) {
        ModEffects.register(context.getModEventBus());
        NetworkHandler.register();
    }
}
