/*
 * Adjusts two HullbackEntity methods. After the original computes the swim animation speed, the
 * result is clamped from above. An int local in hurt is zeroed each time it is stored.
 */
package com.nornetix.fight_more.mixin.othermod;

import com.fruityspikes.whaleborne.server.entities.HullbackEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HullbackEntity.class)
public class HullbackEntityMixin {

    /**
     * Caps the whale's swim animation speed at 0.5.
     */
    @Inject(
            method = "getAnimationSwimSpeed", at = @At(value = "RETURN"), cancellable = true,remap = false
    )
    private void limitSpeed(CallbackInfoReturnable<Float> cir) {
        float originalSpeed = cir.getReturnValueF();
        // Only values above 0.5 change: 0.8 becomes 0.5, while 0.3 or a negative value passes
        // through as is.
        if (originalSpeed > 0.5f) {
            cir.setReturnValue(0.5f);
        }
    }
    @ModifyVariable(
            method = "hurt", at = @At(value = "STORE"), ordinal = 1
    )
    private int setArmorDamageToZero(int value) {
        // Runs at each store to the second int local of hurt, so the code after that store sees 0.
        return 0;
    }
}
