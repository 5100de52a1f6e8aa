/*
 * Overwrites SolarisFullRoundAttack.getCondition: true only when the player's m_6144_ is false and
 * "ts_canuse" is in m_19880_, the reverse m_6144_ case from SolarisSoulDashAttackMixin.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.solaris.SolarisFullRoundAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = SolarisFullRoundAttack.class, remap = false)
public abstract class SolarisFullRoundAttackMixin {

    @Overwrite
    public boolean getCondition() {
        SolarisFullRoundAttack instance = (SolarisFullRoundAttack) (Object) this;
        return !instance.player.m_6144_() && instance.player.m_19880_().contains("ts_canuse");
    }

}
