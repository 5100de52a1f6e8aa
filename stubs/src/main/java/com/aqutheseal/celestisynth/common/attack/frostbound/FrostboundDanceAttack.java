// Stand-in for Celestisynth: Frostbound's dance, started without shift.
package com.aqutheseal.celestisynth.common.attack.frostbound;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import net.minecraft.world.entity.player.Player;

public class FrostboundDanceAttack extends CSAttack {
    public FrostboundDanceAttack(Player player) { super(player); }

    @Override
    public boolean getCondition() { return !player.m_6144_(); }
}
