/*
 * Retunes SolarisSoulDashAttack by swapping literal constants in two methods and replaces its
 * trigger condition. The 1.5 in movePlayerInStraightMotion becomes 0.4, and each tick threshold in
 * tickAttack moves 8 ticks earlier: 13 to 5, both 23s to 15, 24 to 16 and 60 to 52. The gaps
 * between thresholds stay the same.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.attack.solaris.SolarisSoulDashAttack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = SolarisSoulDashAttack.class, remap = false)
public abstract class SolarisSoulDashAttackMixin {
    /**
     * Without an ordinal, every 1.5 double literal in that method is replaced.
     */
    @ModifyConstant(
            method = "movePlayerInStraightMotion",
            constant = @Constant(doubleValue = 1.5)
    )
    private double modifySpeed(double original) {
        return 0.4;
    }
    /**
     * Every int literal 13 in tickAttack becomes 5, since no ordinal is given.
     */
    @ModifyConstant(
            method = "tickAttack",
            constant = @Constant(intValue = 13)
    )
    private int modifySmokeTriggerTime(int original) {
        return 5;
    }
    /**
     * ordinal 0 is the first literal 23 in tickAttack and ordinal 1 the second; both become 15, so
     * their equality is kept.
     */
    @ModifyConstant(
            method = "tickAttack",
            constant = @Constant(intValue = 23, ordinal = 0)
    )
    private int modifyMessageTriggerTime(int original) {
        return 15;
    }
    /**
     * 16 stays one tick after the two 15s, as 24 was after 23.
     */
    @ModifyConstant(
            method = "tickAttack",
            constant = @Constant(intValue = 24)
    )
    private int modifyChargePhaseEnd(int original) {
        return 16;
    }
    @ModifyConstant(
            method = "tickAttack",
            constant = @Constant(intValue = 23, ordinal = 1)
    )
    private int modifyAttackPhaseStart(int original) {
        return 15;
    }
    /**
     * The span from 15 to 52 is 37 ticks, the same as the original span from 23 to 60.
     */
    @ModifyConstant(
            method = "tickAttack",
            constant = @Constant(intValue = 60)
    )
    private int modifyAttackPhaseEnd(int original) {
        return 52;
    }

    /**
     * True only when the player's m_6144_ is true and "ts_canuse" is in m_19880_, the reverse of
     * the full-round attack's m_6144_ case.
     */
    @Overwrite
    public boolean getCondition() {
        SolarisSoulDashAttack instance = (SolarisSoulDashAttack) (Object) this;
        return instance.player.m_6144_() && instance.player.m_19880_().contains("ts_canuse");
    }
}
