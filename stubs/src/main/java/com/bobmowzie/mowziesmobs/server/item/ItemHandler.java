// Stand-in for Mowzie's Mobs: its items the code names.
package com.bobmowzie.mowziesmobs.server.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import java.util.function.Supplier;

public class ItemHandler {
    /**
     * A plain item here, where Mowzie's Mobs uses its own gauntlet item class.
     */
    private static final Item GAUNTLET = Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("mowziesmobs", "earthrend_gauntlet"), new Item(new Item.Properties().m_41487_(1)));
    public static final Supplier<Item> EARTHREND_GAUNTLET = () -> GAUNTLET;
}
