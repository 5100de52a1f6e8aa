// Stand-in for Celestisynth: a weapon's attack, started when its condition holds for the player and ticked while its weapon is in use.
package com.aqutheseal.celestisynth.common.attack;

import net.minecraft.world.entity.player.Player;

public abstract class CSAttack {
    public final Player player;

    protected CSAttack(Player player) { this.player = player; }

    /** Whether this attack starts now. */
    public abstract boolean getCondition();

    /** One tick of the attack while its weapon is in use. */
    public void tickAttack() {}
}
