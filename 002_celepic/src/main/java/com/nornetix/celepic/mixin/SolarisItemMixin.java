/*
 * Limits Solaris' per-tick use logic for players lacking "ts_canuse" in m_19880_ by cancelling
 * onUseTick outside a window of held ticks. Players with the entry, and users that are not
 * players, run the original every tick.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.SolarisItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SolarisItem.class)
public class SolarisItemMixin {

    @Inject(method = "onUseTick", at = @At("HEAD"), cancellable = true)
    public void onUseTick(Level pLevel, LivingEntity pLivingEntity, ItemStack stack, int remainingUseTicks, CallbackInfo ci){
        if(pLivingEntity instanceof Player player && !player.m_19880_().contains("ts_canuse")){
            // A duration of 100 with 70 remaining gives 30 held ticks, which is cancelled.
            int elapsedTicks = stack.m_41779_() - remainingUseTicks;
            // Inclusive window: ticks 40 through 200 run the original, while 39 and 201 do not.
            if (elapsedTicks < 40 || elapsedTicks > 200) {
                ci.cancel();
            }
        }
    }
}
