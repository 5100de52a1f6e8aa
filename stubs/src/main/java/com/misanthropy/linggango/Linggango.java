// Stand-in for Linggango: the mod's start: its player classes, registered on common setup.
package com.misanthropy.linggango;

import com.misanthropy.linggango.class_enhancement.ClassEnhancement;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.util.List;

@Mod("linggango")
public class Linggango {
    public Linggango(FMLJavaModLoadingContext context) { context.getModEventBus().addListener(this::registerClasses); }

    private void registerClasses(FMLCommonSetupEvent event) {
        for (String id : List.of("adaptor", "eater", "master", "fighter", "healer")) ClassEnhancement.CLASS_MAP.put(id, new ClassEnhancement.PlayerClass(id));
    }
}
