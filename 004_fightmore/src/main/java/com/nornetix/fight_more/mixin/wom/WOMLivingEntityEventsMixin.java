/*
 * Rewrites a float literal inside WOMLivingEntityEvents.itemAttributeModifiers so that every 2.0f
 * constant in that method is read as 1.0f. Any expression there that used that literal now uses
 * 1.0f instead.
 */
package com.nornetix.fight_more.mixin.wom;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import reascer.wom.events.WOMLivingEntityEvents;

@Mixin(value = WOMLivingEntityEvents.class, remap = false)
public class WOMLivingEntityEventsMixin {

    @ModifyConstant(
            method = "itemAttributeModifiers(Lnet/minecraftforge/event/ItemAttributeModifierEvent;)V",
            constant = @Constant(floatValue = 2.0f),
            remap = false
    )
    private static float modifyStaminaMultiplier(float original) {
        return 1.0f;
    }
}
