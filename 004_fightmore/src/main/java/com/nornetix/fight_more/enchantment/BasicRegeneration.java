/*
 * Defines an enchantment with up to four levels whose m_6183_ value rises by 20 per level from 10.
 * It refuses to combine with another BasicRegeneration.
 */
package com.nornetix.fight_more.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BasicRegeneration extends Enchantment {
    public BasicRegeneration(Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        // Level 1 gives 10, level 2 gives 30 and level 4 gives 70.
        return 10 + (enchantmentLevel - 1) * 20;
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        // Takes the parent Enchantment's m_6183_ result for the same level and adds 50.
        return super.m_6183_(enchantmentLevel) + 50;
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    @Override
    public boolean m_5975_(Enchantment enchantment) {
        return super.m_5975_(enchantment) && !(enchantment instanceof BasicRegeneration);
    }
}
