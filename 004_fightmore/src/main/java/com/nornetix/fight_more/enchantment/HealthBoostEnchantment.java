/*
 * Defines an enchantment with up to three levels whose m_6183_ value grows by 10 per level from
 * 15. It will not combine with BasicRegeneration, while BasicRegeneration itself excludes only
 * other BasicRegeneration instances.
 */
package com.nornetix.fight_more.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.jetbrains.annotations.NotNull;

public class HealthBoostEnchantment extends Enchantment {
    public HealthBoostEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        // Level 1 gives 15, level 2 gives 25 and level 3 gives 35.
        return 15 + (enchantmentLevel - 1) * 10;
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        // Takes the parent Enchantment's m_6183_ result for the same level and adds 30.
        return super.m_6183_(enchantmentLevel) + 30;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_5975_(@NotNull Enchantment enchantment) {
        return super.m_5975_(enchantment) && !(enchantment instanceof BasicRegeneration);
    }
}
