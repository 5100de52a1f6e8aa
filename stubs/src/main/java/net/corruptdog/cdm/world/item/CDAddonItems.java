// Stand-in for CDM moveset: the weapons that stand for its categories.
package net.corruptdog.cdm.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import java.util.function.Supplier;

public class CDAddonItems {
    public static final Supplier<Item> KATANA = item("katana");
    public static final Supplier<Item> PHANTOM_KATANA = item("phantom_katana");
    public static final Supplier<Item> S_IRON_LONGSWORD = item("s_iron_longsword");
    public static final Supplier<Item> S_IRON_SPEAR = item("s_iron_spear");
    public static final Supplier<Item> S_IRON_TACHI = item("s_iron_tachi");
    public static final Supplier<Item> GREAT_TACHI = item("great_tachi");

    private static Supplier<Item> item(String name) {
        Item item = Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("cdmoveset", name), new Item(new Item.Properties().m_41487_(1)));
        return () -> item;
    }
}
