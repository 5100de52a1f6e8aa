// Stand-in for Minecraft (host): a player's inventory: its main slots, the selected one in the main hand; as a container, the armour and off hand after them.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** After the main slots: the armour, feet to head, then the off hand. */
    private static final EquipmentSlot[] WORN = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD, EquipmentSlot.OFFHAND};
    /** player. */
    public final Player f_35978_;
    /** items: the 36 main slots, the hotbar first. */
    public final net.minecraft.core.NonNullList<ItemStack> f_35974_ = net.minecraft.core.NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** selected: the hotbar slot in the main hand. */
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; }

    /** removeItem: takes that very stack out, from whichever slot holds it. */
    public void m_36057_(ItemStack stack) {
        for (int slot = 0; slot < m_6643_(); slot++) {
            if (m_8020_(slot) == stack) m_6836_(slot, ItemStack.f_41583_);
        }
    }

    @Override
    public int m_6643_() { return f_35974_.size() + WORN.length; }

    @Override
    public ItemStack m_8020_(int slot) { return slot < f_35974_.size() ? f_35974_.get(slot) : f_35978_.m_6844_(WORN[slot - f_35974_.size()]); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < f_35974_.size()) f_35974_.set(slot, stack); else f_35978_.m_8061_(WORN[slot - f_35974_.size()], stack);
    }

    @Override
    public void m_6596_() {}
}
