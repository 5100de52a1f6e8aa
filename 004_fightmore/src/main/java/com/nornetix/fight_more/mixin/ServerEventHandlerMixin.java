/*
 * Runs after each LivingHurtEvent.setAmount call in ServerEventHandler.onLivingDamage and rescales
 * the amount when the attacker holds FINAL_FRACTAL, limiting a part worth 3% of the target's
 * m_21233_() to at most 10.
 */
package com.nornetix.fight_more.mixin;

import com.github.L_Ender.cataclysm.event.ServerEventHandler;
import com.github.L_Ender.cataclysm.init.ModItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerEventHandler.class)
public abstract class ServerEventHandlerMixin {

    @Inject(
            method = "onLivingDamage(Lnet/minecraftforge/event/entity/living/LivingHurtEvent;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraftforge/event/entity/living/LivingHurtEvent;setAmount(F)V",
                    shift = At.Shift.AFTER
            ),
            remap = false
    )
    private void limitFinalFractalDamage(LivingHurtEvent event, CallbackInfo ci) {
        // 只对使用末法神剑（FINAL_FRACTAL）的攻击进行上限限制
        if (event.getSource().m_7640_() instanceof LivingEntity attacker
                && attacker.m_21205_().m_150930_(ModItems.FINAL_FRACTAL.get())) {
            // Subtracts m_21233_() times 0.03 and adds the same figure capped at 10. Example: an
            // m_21233_() of 500 gives 15, which is capped to 10, so the amount drops by 5; at 200
            // the figure is 6, stays 6, and the amount is unchanged.
            float maxBonus = Math.min(event.getEntity().m_21233_() * 0.03f, 10f);
            event.setAmount(event.getAmount() - event.getEntity().m_21233_() * 0.03f + maxBonus);
        }
    }
}
