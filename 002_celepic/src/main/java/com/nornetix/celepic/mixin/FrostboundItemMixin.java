/*
 * Limits Frostbound's per-tick use logic for players lacking "ts_canuse" in m_19880_ by cancelling
 * onUseTick outside a window of held ticks. Players with the entry, and users that are not
 * players, run the original method every tick.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.FrostboundItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FrostboundItem.class)
public class FrostboundItemMixin {

    @Inject(method = "onUseTick", at = @At("HEAD"), cancellable = true)
    public void onUseTick(Level world, LivingEntity user, ItemStack stack, int remainingUseTicks, CallbackInfo ci){
        if(user instanceof Player player && !player.m_19880_().contains("ts_canuse")){
            // Held time is the use duration minus the remaining ticks; a duration of 100 with 70
            // remaining gives 30.
            int elapsedTicks = stack.m_41779_() - remainingUseTicks;
            // The window is inclusive: ticks 40 through 200 run the original, while 39 and 201 are
            // cancelled.
            if (elapsedTicks < 40 || elapsedTicks > 200) {
                ci.cancel();
            }
        }
    }
}
