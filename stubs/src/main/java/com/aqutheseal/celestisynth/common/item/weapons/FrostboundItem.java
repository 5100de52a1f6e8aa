// Stand-in for Celestisynth: Frostbound, whose channel keeps each tick among its calls; its cryogenesis is tried before its dance.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import com.aqutheseal.celestisynth.common.attack.frostbound.FrostboundCryogenesisAttack;
import com.aqutheseal.celestisynth.common.attack.frostbound.FrostboundDanceAttack;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.List;

public class FrostboundItem extends SkilledSwordItem {
    public FrostboundItem(Properties properties) { super(properties); }

    /** onUseTick: the channel goes on ("tick 71950") and its attack ticks. */
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {
        getCalls().add("tick " + timeLeft);
        super.m_5929_(level, entity, stack, timeLeft);
    }

    @Override
    public List<CSAttack> getPossibleAttacks(Player player) { return List.of(new FrostboundCryogenesisAttack(player), new FrostboundDanceAttack(player)); }
}
