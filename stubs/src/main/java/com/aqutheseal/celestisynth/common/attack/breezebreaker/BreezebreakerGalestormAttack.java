// Stand-in for Celestisynth: Breezebreaker's galestorm, started while sprinting.
package com.aqutheseal.celestisynth.common.attack.breezebreaker;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import net.minecraft.world.entity.player.Player;

public class BreezebreakerGalestormAttack extends CSAttack {
    public BreezebreakerGalestormAttack(Player player) { super(player); }

    @Override
    public boolean getCondition() { return player.m_20142_(); }
}
