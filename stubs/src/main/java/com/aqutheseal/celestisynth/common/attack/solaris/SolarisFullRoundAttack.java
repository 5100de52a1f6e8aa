// Stand-in for Celestisynth: Solaris' full round, started without shift.
package com.aqutheseal.celestisynth.common.attack.solaris;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import net.minecraft.world.entity.player.Player;

public class SolarisFullRoundAttack extends CSAttack {
    public SolarisFullRoundAttack(Player player) { super(player); }

    @Override
    public boolean getCondition() { return !player.m_6144_(); }
}
