// Stand-in for Celestisynth: Rainfall Serenity, a bow whose shift-use leaps the player back, then cools down.
package com.aqutheseal.celestisynth.common.item.weapons;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class RainfallSerenityItem extends Item {
    public RainfallSerenityItem(Properties properties) { super(properties); }

    /** use: with shift, the shift skill unless cooling down; else the bow is held. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_6144_()) return InteractionResultHolder.m_19096_(stack);
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19100_(stack);
        shiftSkill(level, player);
        player.m_36335_().m_41524_(this, 40);
        return InteractionResultHolder.m_19090_(stack);
    }

    /** The player leaps one block back from where it looks. */
    public void shiftSkill(Level level, Player player) { player.m_20256_(player.m_20154_().m_82490_(-1.0)); }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.SPEAR; }
}
