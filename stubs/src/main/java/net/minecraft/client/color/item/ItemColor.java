// Stand-in for Minecraft (client): the tint of an item's layers.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    /** getColor. */
    int m_92671_(ItemStack stack, int tintIndex);
}
