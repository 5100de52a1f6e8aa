/*
 * Overwrites FrostboundDanceAttack.getCondition to require the player's m_6144_ to be false and
 * "ts_canuse" in m_19880_; without that entry it is always false.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.frostbound.FrostboundDanceAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = FrostboundDanceAttack.class, remap = false)
public abstract class FrostboundDanceAttackMixin {

    @Overwrite
    public boolean getCondition() {
        FrostboundDanceAttack instance = (FrostboundDanceAttack) (Object) this;
        return !instance.player.m_6144_() && instance.player.m_19880_().contains("ts_canuse");
    }
}
