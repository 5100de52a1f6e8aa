/*
 * Registers the two fight_more enchantments and the custom category they share, which limits them
 * to chest and leg armour. The category is a static field created when the class loads. The
 * enchantments are built only when the deferred register fires after register has been called.
 */
package com.nornetix.fight_more.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final EnchantmentCategory CHEST_LEGS = EnchantmentCategory.create(
            "chest_legs", (item) -> {
                // Anything that is not an ArmorItem, such as a tool or a book, never matches. For
                // armour, the slot comes from m_266204_().m_266308_(), and only CHEST or LEGS
                // pass.
                if (item instanceof ArmorItem armorItem) {
                    EquipmentSlot slot = armorItem.m_266204_().m_266308_();
                    return slot == EquipmentSlot.CHEST || slot == EquipmentSlot.LEGS;
                }
                return false;
            });
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "fight_more");
    /**
     * The CHEST and LEGS slots passed here are the same two slots that the category accepts.
     */
    public static final RegistryObject<Enchantment> BASIC_REGENERATION=  ENCHANTMENTS.register("basic_regeneration",
            () -> new BasicRegeneration(Enchantment.Rarity.UNCOMMON, CHEST_LEGS,
                    EquipmentSlot.CHEST,
                    EquipmentSlot.LEGS)
    );
    public static final RegistryObject<Enchantment> HEALTH_BOOST =
            ENCHANTMENTS.register("health_boost", () -> new HealthBoostEnchantment(
                    Enchantment.Rarity.RARE,
                    CHEST_LEGS,
                    EquipmentSlot.CHEST,
                    EquipmentSlot.LEGS
            ));

    /**
     * Attach this once to the mod event bus. Neither RegistryObject field can be resolved before
     * that.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
