/*
 * Adds two things to PlayerPatch.serverTick: an extra countdown of staminaRegenAwaitTicks at the
 * start of each call while the state reports hurt, and a floor of zero on the first int local
 * stored in the method.
 */
package com.nornetix.fight_more.mixin.epicfight;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mixin(value = PlayerPatch.class, remap = false)
public abstract class PlayerPatchMixin<T extends Player> extends LivingEntityPatch<T> {
    @Shadow
    protected int staminaRegenAwaitTicks;

    /**
     * Runs before the original body, so the original logic sees the already reduced counter.
     */
    @Inject(method = "serverTick", at = @At("HEAD"))
    private void onServerTickHead(LivingEvent.LivingTickEvent event, CallbackInfo ci) {
        // Decrements at most once per call and never below zero.
        if (this.state.hurt()) {
            if (this.staminaRegenAwaitTicks > 0) {
                this.staminaRegenAwaitTicks--;
            }
        }
    }

    @ModifyVariable(method = "serverTick", at = @At(value = "STORE", ordinal = 0), ordinal = 0)
    private int fixRegenWhenLessThan(int regenWhenLessThan) {
        // Example: -3 becomes 0, while 20 stays 20.
        return Math.max(0, regenWhenLessThan);
    }
}
