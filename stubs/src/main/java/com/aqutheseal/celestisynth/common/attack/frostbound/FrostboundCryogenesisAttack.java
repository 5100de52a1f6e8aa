// Stand-in for Celestisynth: Frostbound's cryogenesis, started with shift.
package com.aqutheseal.celestisynth.common.attack.frostbound;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import net.minecraft.world.entity.player.Player;

public class FrostboundCryogenesisAttack extends CSAttack {
    public FrostboundCryogenesisAttack(Player player) { super(player); }

    @Override
    public boolean getCondition() { return player.m_6144_(); }
}
