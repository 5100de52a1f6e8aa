// Stand-in for Celestisynth: a weapon whose use and release run its skill; its use starts the first of its attacks whose
// condition holds, which ticks with each use tick and ends with the use. It keeps each call, with the user's tags at that
// moment and the attack started.
package com.aqutheseal.celestisynth.common.item.base;

import com.aqutheseal.celestisynth.common.attack.CSAttack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkilledSwordItem extends Item {
    private final List<String> calls = new ArrayList<>();
    private final Map<LivingEntity, CSAttack> attacks = new HashMap<>();

    public SkilledSwordItem(Properties properties) { super(properties); }

    /** use: the skill starts with the first attack whose condition holds, if any, and the player starts using the sword. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        CSAttack attack = getPossibleAttacks(player).stream().filter(CSAttack::getCondition).findFirst().orElse(null);
        calls.add("use " + hand + " " + player.m_19880_() + (attack == null ? "" : " " + attack.getClass().getSimpleName()));
        attacks.put(player, attack);
        player.m_6672_(hand);
        return new InteractionResultHolder<>(InteractionResult.CONSUME, player.m_21120_(hand));
    }

    /** The weapon's attacks for the player, in the order they are tried. */
    public List<CSAttack> getPossibleAttacks(Player player) { return List.of(); }

    /** onUseTick: the attack started by the use ticks. */
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {
        CSAttack attack = attacks.get(entity);
        if (attack != null) attack.tickAttack();
    }

    /** releaseUsing: the skill is let go with the use ticks left. */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        calls.add("release " + timeLeft + " " + entity.m_19880_());
    }

    /** The attack ends when the entity's use ends: let go, finished or its hand's item changed. */
    @Override
    public void onStopUsing(ItemStack stack, LivingEntity entity, int count) {
        attacks.remove(entity);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    /** Host side: the uses and releases so far, in order ("use MAIN_HAND [tags] SolarisSoulDashAttack", "release 71996 [tags]"). */
    public List<String> getCalls() { return calls; }
}
