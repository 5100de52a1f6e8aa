/*
 * Overwrites BreezebreakerWhirlwindAttack.getCondition so it depends only on the attack's player.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.breezebreaker.BreezebreakerWhirlwindAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = BreezebreakerWhirlwindAttack.class, remap = false)
public abstract class BreezebreakerWhirlwindAttackMixin {

    @Overwrite
    public boolean getCondition() {
        BreezebreakerWhirlwindAttack instance = (BreezebreakerWhirlwindAttack) (Object) this;
        // True only when m_6047_ returns true and m_20142_ returns false; any other combination
        // gives false.
        return instance.player.m_6047_() && !instance.player.m_20142_();
    }
}
