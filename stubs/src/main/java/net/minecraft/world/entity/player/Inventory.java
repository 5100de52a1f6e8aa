// Stand-in for Minecraft (host): a player's inventory, here the stacks in its hands.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inventory {
    private final Player player;
    /** items: the 36 slots, the first 9 the hotbar. */
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    /** selected: the hotbar slot in the main hand. */
    public int f_35977_;

    public Inventory(Player player) { this.player = player; }

    /** removeItem: takes that very stack out. */
    public void m_36057_(ItemStack stack) {
        for (InteractionHand hand : InteractionHand.values()) {
            if (player.m_21120_(hand) == stack) player.m_21008_(hand, ItemStack.f_41583_);
        }
    }
}
