// Stand-in for L_Ender's Cataclysm: its weapons the code and its item skins name (the Immolator and the Annihilator used for a while),
// and the Ignitium leggings and elytra chestplate (their material a vanilla one here).
package com.github.L_Ender.cataclysm.init;

import com.github.L_Ender.cataclysm.items.Ignitium_Armor;
import com.github.L_Ender.cataclysm.items.Ignitium_Elytra_ChestPlate;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;

import java.util.function.Supplier;

public class ModItems {
    public static final Supplier<Item> FINAL_FRACTAL = item("final_fractal");
    public static final Supplier<Item> THE_IMMOLATOR = item("the_immolator", weapon());
    public static final Supplier<Item> THE_ANNIHILATOR = item("the_annihilator", weapon());
    public static final Supplier<Item> THE_INCINERATOR = item("the_incinerator");
    public static final Supplier<Item> IGNITIUM_LEGGINGS = item("ignitium_leggings", new Ignitium_Armor(ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final Supplier<Item> IGNITIUM_ELYTRA_CHESTPLATE = item("ignitium_elytra_chestplate", new Ignitium_Elytra_ChestPlate(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    private static Supplier<Item> item(String name) { return item(name, new Item(new Item.Properties().m_41487_(1))); }

    private static Supplier<Item> item(String name, Item item) {
        Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("cataclysm", name), item);
        return () -> item;
    }

    /** A weapon whose ability's use starts with its use and lasts 40 ticks. */
    private static Item weapon() {
        return new Item(new Item.Properties().m_41487_(1)) {
            @Override
            public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }

            @Override
            public int m_8105_(ItemStack stack) { return 40; }
        };
    }
}
