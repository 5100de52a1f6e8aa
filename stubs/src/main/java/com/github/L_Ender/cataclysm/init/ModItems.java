// Stand-in for L_Ender's Cataclysm: its weapons the code and its item skins name.
package com.github.L_Ender.cataclysm.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import java.util.function.Supplier;

public class ModItems {
    public static final Supplier<Item> FINAL_FRACTAL = item("final_fractal");
    public static final Supplier<Item> THE_IMMOLATOR = item("the_immolator");
    public static final Supplier<Item> THE_ANNIHILATOR = item("the_annihilator");
    public static final Supplier<Item> THE_INCINERATOR = item("the_incinerator");

    private static Supplier<Item> item(String name) {
        Item item = Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("cataclysm", name), new Item(new Item.Properties().m_41487_(1)));
        return () -> item;
    }
}
