/*
 * Caps the value returned by ExtraDamageInstance.get at 50 when the instance's calculator is
 * EVISCERATE_LOST_HEALTH; every other calculator's result is returned unchanged.
 */
package com.nornetix.fight_more.mixin.epicfight;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.world.damagesource.ExtraDamageInstance;

@Mixin(value = ExtraDamageInstance.class, remap = false)
public class ExtraDamageInstanceMixin {
    /**
     * Shadows the target's calculator so the injector can tell which kind of extra damage this
     * instance computes.
     */
    @Final
    @Shadow
    private ExtraDamageInstance.ExtraDamage calculator;


    @Inject(method = "get", at = @At("RETURN"), cancellable = true)
    public void capDamage(LivingEntity attacker, ItemStack hurtItem, LivingEntity target, float baseDamage, CallbackInfoReturnable<Float> cir) {
        // 只对 EVISCERATE_LOST_HEALTH 类型进行上限限制
        if (this.calculator == ExtraDamageInstance.EVISCERATE_LOST_HEALTH) {
            float damage  = cir.getReturnValue();
            cir.setReturnValue(Math.min(damage, 50f));
        }
    }

}
