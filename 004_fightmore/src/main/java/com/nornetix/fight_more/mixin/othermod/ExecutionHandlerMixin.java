/*
 * Changes ExecutionHandler so that no player can start an execution. Guard-break detection now
 * checks the target's current animation against its neutralize hit animation and, for player
 * targets, also against the player guard-break animation. Empty or missing input counts as no
 * guard break.
 */
package com.nornetix.fight_more.mixin.othermod;

import net.minecraft.server.level.ServerPlayer;
import net.shelmarow.combat_evolution.execution.ExecutionHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.StunType;

@Mixin(value = ExecutionHandler.class, remap = false)
public class ExecutionHandlerMixin {

    /**
     * @reason stop the execution.
     */
    @Inject(method = "tryExecute", at = @At("HEAD"), cancellable = true, remap = false)
    private static void onTryExecute(ServerPlayer playerIn, CallbackInfoReturnable<Boolean> cir){
        // Forcing false at the method head means tryExecute reports failure for every player and
        // its own body never runs.
        cir.setReturnValue(false);
        cir.cancel();
    }

    /**
     * @reason Refine the conditions of execution.
     */
    @Overwrite
    public static boolean isTargetGuardBreak(AssetAccessor<? extends StaticAnimation> currentAnimation, LivingEntityPatch<?> targetPatch) {
        // A null animation or the empty animation means the target is not in a guard break.
        if (currentAnimation == null || currentAnimation == Animations.EMPTY_ANIMATION) return false;
        try {
            // True when the current animation matches the target's NEUTRALIZE hit animation. For
            // player targets, a match with playerGuardBreakAnimation also counts.
            return currentAnimation == targetPatch.getHitAnimation(StunType.NEUTRALIZE) ||
                    (targetPatch instanceof PlayerPatch<?> targetPlayer && currentAnimation == ExecutionHandler.playerGuardBreakAnimation(targetPlayer));
        } catch (NullPointerException exception) {
            // A null targetPatch, or a null met inside either comparison, lands here and counts as
            // no guard break instead of failing the caller.
            return false;
        }
    }

}
