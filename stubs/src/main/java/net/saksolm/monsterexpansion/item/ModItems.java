// Stand-in for Monster Expansion: its weapons the code names.
package net.saksolm.monsterexpansion.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import java.util.function.Supplier;

public class ModItems {
    public static final Supplier<Item> DUSKREND = item("duskrend", new DuskrendItem(new Item.Properties().m_41487_(1)));
    public static final Supplier<Item> RIMESCOURGE = item("rimescourge", new RimescourgeItem(new Item.Properties().m_41487_(1)));

    private static Supplier<Item> item(String name, Item item) {
        Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("monsterexpansion", name), item);
        return () -> item;
    }
}
