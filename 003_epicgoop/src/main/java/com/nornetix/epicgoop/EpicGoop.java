package com.nornetix.epicgoop;

import com.nornetix.epicgoop.config.ModConfigs;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point. Both config flags are visual, so the config is a client one. The goop emitters
 * are handed to Goop through META-INF/services.
 */
@Mod(EpicGoop.MODID)
public class EpicGoop {
    public static final String MODID = "epicgoop";

    public EpicGoop(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.CLIENT, ModConfigs.SPEC);
    }
}
