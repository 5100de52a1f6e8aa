// Stand-in for Minecraft (host): a menu open on a player's screen: its slots, and what it does when one of its containers changes.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    private final List<Slot> slots = new ArrayList<>();
    /** containerId. */
    public final int f_38840_;

    protected AbstractContainerMenu(int containerId) { this.f_38840_ = containerId; }

    /** addSlot. */
    protected Slot m_38897_(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /** getSlot. */
    public Slot m_38853_(int index) { return slots.get(index); }

    /** slotsChanged. */
    public void m_6199_(Container container) {}
}
