// Stand-in for Minecraft (host): which items an enchantment fits; Forge adds create(name, test).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.Item;

import java.util.function.Predicate;

public class EnchantmentCategory {
    private final String name;
    private final Predicate<Item> test;

    private EnchantmentCategory(String name, Predicate<Item> test) {
        this.name = name;
        this.test = test;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> test) { return new EnchantmentCategory(name, test); }

    /** canEnchant. */
    public boolean m_7454_(Item item) { return test.test(item); }
}
