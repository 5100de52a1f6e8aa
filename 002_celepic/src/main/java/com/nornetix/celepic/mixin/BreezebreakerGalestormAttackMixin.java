/*
 * Overwrites BreezebreakerGalestormAttack.getCondition so it returns false in every case, whatever
 * the player's state.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.breezebreaker.BreezebreakerGalestormAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = BreezebreakerGalestormAttack.class, remap = false)
public abstract class BreezebreakerGalestormAttackMixin {

    @Overwrite
    public boolean getCondition() {
        return false;
    }
}
