// Stand-in for Minecraft (host): the vanilla items the code names, the carved pumpkin and the jack o'lantern (block items), and the spawn eggs of the host's entity types with their colours.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42545_ = register("ender_eye", new Item(new Item.Properties()));
    /**
     * Like blue ice, chiseled sandstone and soul lantern below, this is a plain Item here, where
     * vanilla registers a block item.
     */
    public static final Item f_42679_ = register("wither_skeleton_skull", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42363_ = register("blue_ice", new Item(new Item.Properties()));
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties()));
    public static final Item f_41857_ = register("chiseled_sandstone", new Item(new Item.Properties()));
    public static final Item f_42517_ = register("book", new Item(new Item.Properties()));
    public static final Item f_42779_ = register("soul_lantern", new Item(new Item.Properties()));

    public static final Item f_42425_ = register("stone_sword", new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties()));
    public static final Item f_42717_ = register("crossbow", new CrossbowItem(new Item.Properties().m_41503_(465)));
    public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
    public static final Item f_42713_ = register("trident", new TridentItem(new Item.Properties().m_41503_(250)));
    /**
     * This is a plain Item here, not ElytraItem, and sets no rarity, where vanilla makes the
     * elytra uncommon.
     */
    public static final Item f_42741_ = register("elytra", new Item(new Item.Properties().m_41503_(432)));
    public static final Item f_42468_ = register("iron_helmet", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties().m_41503_(165)));
    public static final Item f_42469_ = register("iron_chestplate", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41503_(240)));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42410_ = register("apple", food());
    public static final Item f_42406_ = register("bread", food());

    static {
        register("carved_pumpkin", new BlockItem(net.minecraft.world.level.block.Blocks.f_50143_, new Item.Properties()));
        register("jack_o_lantern", new BlockItem(net.minecraft.world.level.block.Blocks.f_50144_, new Item.Properties()));
        for (Object[] egg : new Object[][] {{EntityType.f_20492_, 0x563C33, 0xBD8B72}, {EntityType.f_20501_, 0x00AFAF, 0x799C65},
                {EntityType.f_20562_, 0x340000, 0x51A03E}, {EntityType.f_20511_, 0x995F40, 0xF9F3A4}, {EntityType.f_20531_, 0xEA9393, 0x4C7129},
                {EntityType.f_20512_, 0x592A10, 0xF9F3A4}, {EntityType.f_20513_, 0x532F36, 0x959B9B}, {EntityType.f_20493_, 0x959B9B, 0x275E61},
                {EntityType.f_20479_, 0x342D27, 0xA80E0E}, {EntityType.f_20458_, 0x797061, 0xE6CC94}, {EntityType.f_20457_, 0xC09E7D, 0xEEE500},
                {EntityType.f_20499_, 0xD7D3D3, 0xCEAF96}}) {
            EntityType<?> type = (EntityType<?>) egg[0];
            register(EntityType.m_20613_(type).m_135815_() + "_spawn_egg", new SpawnEggItem(type, (int) egg[1], (int) egg[2], new Item.Properties()));
        }
    }

    /**
     * These items count as edible only through the isEdible override and carry no FoodProperties,
     * so they give none of the nutrition or saturation that vanilla apple and bread do.
     */
    private static Item food() {
        return new Item(new Item.Properties()) {
            @Override
            public boolean m_41472_() { return true; }
        };
    }

    protected static Item register(String name, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(name), item);
    }

    /** Touches this class so the vanilla items are registered. */
    public static void bootstrap() {}
}
