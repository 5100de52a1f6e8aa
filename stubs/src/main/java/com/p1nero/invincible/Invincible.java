// Stand-in for Invincible: the mod's start: on common setup every mod duplicates the animations it wants.
package com.p1nero.invincible;

import com.p1nero.invincible.api.forgeevent.DuplicateAnimationRegistryEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("invincible")
public class Invincible {
    public Invincible(FMLJavaModLoadingContext context) {
        context.getModEventBus().addListener(this::duplicateAnimations);
    }

    private void duplicateAnimations(FMLCommonSetupEvent event) {
        ModLoader.get().postEvent(new DuplicateAnimationRegistryEvent());
    }
}
