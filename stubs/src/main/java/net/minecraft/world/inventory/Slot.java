// Stand-in for Minecraft (host): a slot of a menu, showing one stack of a container (where it is drawn is left out).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    /** getItem. */
    public ItemStack m_7993_() { return container.m_8020_(slot); }

    /** set: the container is told of the change. */
    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    /** setChanged. */
    public void m_6654_() { container.m_6596_(); }
}
