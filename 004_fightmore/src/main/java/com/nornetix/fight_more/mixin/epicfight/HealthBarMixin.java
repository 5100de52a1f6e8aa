/*
 * Forces HealthBar.shouldDraw to return false while CutsceneCameraHandler reports a cutscene or
 * BossesRiseClientCinematicCamera is active, so the check fails for every entity then; otherwise
 * the original method decides.
 */
package com.nornetix.fight_more.mixin.epicfight;

import com.finderfeed.fdlib.systems.cutscenes.CutsceneCameraHandler;

import net.minecraft.world.entity.LivingEntity;
import net.unusual.block_factorys_bosses.client.camera.BossesRiseClientCinematicCamera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.client.gui.HealthBar;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(value = HealthBar.class, remap = false)
public class HealthBarMixin {

    @Inject(method = "shouldDraw", at = @At("HEAD"), cancellable = true)
    public void shouldDraw(LivingEntity entity, LivingEntityPatch<?> entitypatch,
                           LocalPlayerPatch playerpatch, float partialTicks,
                           CallbackInfoReturnable<Boolean> cir) {
        // Don't show health bars during cutscenes or camera override
        if (CutsceneCameraHandler.isCutsceneActive() || BossesRiseClientCinematicCamera.isCameraActive()) {
            // Setting a return value on a cancellable HEAD injection ends the method there and
            // skips the original checks.
            cir.setReturnValue(false);
        }
    }
}
