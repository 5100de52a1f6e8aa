// Stand-in for Minecraft (host): a crafting grid of a given width and height, empty at first.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Takes no menu, so setting a slot never tells a menu, unlike Minecraft's.
 */
public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;
    private final int width;
    private final int height;

    public TransientCraftingContainer(int width, int height) {
        this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_);
        this.width = width;
        this.height = height;
    }

    @Override
    public int m_6643_() { return items.size(); }

    @Override
    public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

    @Override
    public void m_6596_() {}

    @Override
    public int m_39347_() { return width; }

    @Override
    public int m_39346_() { return height; }
}
