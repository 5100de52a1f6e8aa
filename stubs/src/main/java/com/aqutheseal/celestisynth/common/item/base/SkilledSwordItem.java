// Stand-in for Celestisynth: a weapon whose use and release run its skill; it keeps each call, with
// the user's tags at that moment.
package com.aqutheseal.celestisynth.common.item.base;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public class SkilledSwordItem extends Item {
    private final List<String> calls = new ArrayList<>();

    public SkilledSwordItem(Properties properties) { super(properties); }

    /** use: the skill starts. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        calls.add("use " + hand + " " + player.m_19880_());
        return new InteractionResultHolder<>(InteractionResult.CONSUME, player.m_21120_(hand));
    }

    /** releaseUsing: the skill is let go with the use ticks left. */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        calls.add("release " + timeLeft + " " + entity.m_19880_());
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    /** Host side: the uses and releases so far, in order ("use MAIN_HAND [tags]", "release 71996 [tags]"). */
    public List<String> getCalls() { return calls; }
}
