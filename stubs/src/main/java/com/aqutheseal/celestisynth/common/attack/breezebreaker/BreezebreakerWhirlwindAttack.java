// Stand-in for Celestisynth: Breezebreaker's whirlwind, started with shift.
package com.aqutheseal.celestisynth.common.attack.breezebreaker;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import net.minecraft.world.entity.player.Player;

public class BreezebreakerWhirlwindAttack extends CSAttack {
    public BreezebreakerWhirlwindAttack(Player player) { super(player); }

    @Override
    public boolean getCondition() { return player.m_6144_(); }
}
