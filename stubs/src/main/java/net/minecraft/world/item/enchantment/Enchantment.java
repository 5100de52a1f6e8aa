// Stand-in for Minecraft (host): an enchantment: rarity, category, slots, cost and levels.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class Enchantment {
    private final Rarity rarity;
    public final EnchantmentCategory f_44672_;
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.slots = slots;
    }

    /** getMinCost. */
    public int m_6183_(int level) { return 1 + level * 10; }

    /** getMaxCost. */
    public int m_6175_(int level) { return m_6183_(level) + 5; }

    /** getMaxLevel. */
    public int m_6586_() { return 1; }

    /** checkCompatibility: not with itself. */
    public boolean m_5975_(Enchantment other) { return this != other; }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
