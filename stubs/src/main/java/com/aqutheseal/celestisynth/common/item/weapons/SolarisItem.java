// Stand-in for Celestisynth: Solaris, whose channel keeps each tick among its calls; its full round is tried before its soul dash.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import com.aqutheseal.celestisynth.common.attack.solaris.SolarisFullRoundAttack;
import com.aqutheseal.celestisynth.common.attack.solaris.SolarisSoulDashAttack;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.List;

public class SolarisItem extends SkilledSwordItem {
    public SolarisItem(Properties properties) { super(properties); }

    /** onUseTick: the channel goes on ("tick 71950") and its attack ticks. */
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {
        getCalls().add("tick " + timeLeft);
        super.m_5929_(level, entity, stack, timeLeft);
    }

    @Override
    public List<CSAttack> getPossibleAttacks(Player player) { return List.of(new SolarisFullRoundAttack(player), new SolarisSoulDashAttack(player)); }
}
