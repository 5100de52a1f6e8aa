// Stand-in for Monster Expansion: the Duskrend weapon, used for a while.
package net.saksolm.monsterexpansion.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;

public class DuskrendItem extends Item {
    public DuskrendItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }

    @Override
    public int m_8105_(ItemStack stack) { return 20; }
}
