// Stand-in for Minecraft (host): a player's inventory: its main slots and the stacks in its hands.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** player. */
    public final Player f_35978_;
    /** items: the 36 main slots, the hotbar first. */
    public final net.minecraft.core.NonNullList<ItemStack> f_35974_ = net.minecraft.core.NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** selected: the hotbar slot in the main hand. */
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; }

    /** removeItem: takes that very stack out. */
    public void m_36057_(ItemStack stack) {
        for (InteractionHand hand : InteractionHand.values()) {
            if (f_35978_.m_21120_(hand) == stack) f_35978_.m_21008_(hand, ItemStack.f_41583_);
        }
    }
}
