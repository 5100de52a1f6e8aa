/*
 * Skips TESHud.renderForHud entirely while CutsceneCameraHandler reports a cutscene, while
 * BossesRiseClientCinematicCamera is active, or while mc.f_91074_.m_20159_() is true.
 */
package com.nornetix.fight_more.mixin;

import com.finderfeed.fdlib.systems.cutscenes.CutsceneCameraHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.tslat.tes.core.hud.TESHud;
import net.unusual.block_factorys_bosses.client.camera.BossesRiseClientCinematicCamera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TESHud.class, remap = false)
public abstract class TESHudMixin {

    @Inject(method = "renderForHud", at = @At("HEAD"), cancellable = true)
    private static void onRenderForHud(GuiGraphics guiGraphics, Minecraft mc, float partialTick, CallbackInfo ci) {
        // With f_91074_ null the method returns without cancelling, so the original HUD render
        // runs as usual.
        if (mc.f_91074_ == null) return;
        
        // Check for active cutscene, camera override or riding
        if (CutsceneCameraHandler.isCutsceneActive() ||
            BossesRiseClientCinematicCamera.isCameraActive() ||
            mc.f_91074_.m_20159_()) {
            // Cancelling at HEAD skips the whole original method.
            ci.cancel();
        }
    }
}
