/*
 * Overwrites FrostboundCryogenesisAttack.getCondition: true only when the player's m_6144_ returns
 * true and m_19880_ contains "ts_canuse". FrostboundDanceAttackMixin requires m_6144_ to be false,
 * so at most one of the two holds.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.frostbound.FrostboundCryogenesisAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = FrostboundCryogenesisAttack.class, remap = false)
public abstract class FrostboundCryogenesisAttackMixin {

    @Overwrite
    public boolean getCondition() {
        FrostboundCryogenesisAttack instance = (FrostboundCryogenesisAttack) (Object) this;
        return instance.player.m_6144_() && instance.player.m_19880_().contains("ts_canuse");
    }
}
