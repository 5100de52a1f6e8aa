/*
 * Declares the mod's items as deferred registry entries under the fight_more namespace. Each
 * static field holds a RegistryObject whose supplier builds the item only when Forge's item
 * registration runs, which happens after register has attached ITEMS to the mod event bus. Most
 * entries are swords on the diamond tier with their own damage and speed modifiers, declared twice
 * with _p and _b suffixes and the same numbers. Around them sit plain parts with default
 * properties, four ring items, a run of gem items and single entries built from this package's own
 * item classes. Suppliers that read other registry objects, namely the summoning block and the
 * Epic Fight stun effect, defer those reads until the item is constructed.
 */
package com.nornetix.fight_more.item;

import com.focamacho.ringsofascension.client.GlintRenderTypes;
import com.focamacho.ringsofascension.item.ItemRingBase;
import com.focamacho.ringsofascension.item.rings.ItemRingEffect;
import com.focamacho.ringsofascension.item.rings.ItemRingHungerless;
import com.obscuria.obscureapi.common.items.ObscureRarity;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import reascer.wom.world.item.GesetzItem;
import reascer.wom.world.item.HerscherItem;

import yesman.epicfight.world.effect.EpicFightMobEffects;

/**
 * Values in every SwordItem call are modifiers, not totals: vanilla adds the tier's damage bonus
 * (3 for diamond) to the integer, and adds the float to the base attack speed of 4. TORMENT gives
 * 1 + 3 + 8 = 12 shown damage and 4 - 2.7 = 1.3 attacks per second, SOLAR gives 1 + 3 + 13 = 17
 * and 1.8, and AGONY gives 9 and 2.0. Each _b sword repeats its _p twin's numbers, so tune both
 * together.
 */
public class ModItems {
    /**
     * Nothing here creates an item yet: each lambda is stored and run when the item registry event
     * fires, and only after that does the matching RegistryObject resolve, so calling get()
     * earlier throws. A second register call with a name already used throws at the moment of the
     * call, so every string below must stay unique within fight_more.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "fight_more");
     //PARTE TORMENT
    public static final RegistryObject<Item> TORMENT_P = ITEMS.register("torment_p",
            () -> new SwordItem(Tiers.DIAMOND,8, (float)(-2.7),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE AGONY
    public static final RegistryObject<Item> AGONY_P = ITEMS.register("agony_p",
            () -> new SwordItem(Tiers.DIAMOND,5, (float)(-2.0),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE RUEINE
    public static final RegistryObject<Item> RUINE_P = ITEMS.register("ruine_p",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.45),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE ENDER BLASTER
    public static final RegistryObject<Item> ENDER_BLASTER_P = ITEMS.register("ender_blaster_p",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.45),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE ANTITHEUS
    public static final RegistryObject<Item> ANTITHEUS_P = ITEMS.register("antitheus_p",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.45),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE HERSCHER
    public static final RegistryObject<Item> HERRSCHER_P = ITEMS.register("herrscher_p",
            () -> new HerscherItem(new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE GESETZ
    public static final RegistryObject<Item> GESETZ_P =
            ITEMS.register("gesetz_p", () -> new GesetzItem(new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //GESZET
    public static final RegistryObject<Item> GESETZ_HANDLE_P = ITEMS.register("gesetz_handle_p",
            () -> new Item(new Item.Properties()));
    //PARTE MOONLESS
    public static final RegistryObject<Item> MOONLESS_P = ITEMS.register("moonless_p",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.45),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //MOONLESS
    public static final RegistryObject<Item> MOONLESS_HANDLE_P = ITEMS.register("moonless_handle_p",
            () -> new Item(new Item.Properties()));
    //PARTE SATSUJIN
    public static final RegistryObject<Item> SATSUJIN_P = ITEMS.register("satsujin_p",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.8),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //SATSUJIN
    public static final RegistryObject<Item> SATSUJIN_SHEATH_P = ITEMS.register("satsujin_sheath_p",
            () -> new Item(new Item.Properties()));
    //PARTE SOLAR
    public static final RegistryObject<Item> SOLAR_P = ITEMS.register("solar_p",
            () -> new SwordItem(Tiers.DIAMOND,13, (float)(-2.2),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //Obscuridades
    public static final RegistryObject<Item> SOLAR_OBSCURIDAD_P = ITEMS.register("solar_obscuridad_p",
            () -> new Item(new Item.Properties()));
    /**
     * Unlike SOLAR_OBSCURIDAD_P, this entry carries no _p or _b suffix and has no twin in the _b
     * block below.
     */
    public static final RegistryObject<Item> Incinerator_OBSCURIDAD = ITEMS.register("incinerator_obscuridad",
            () -> new Item(new Item.Properties()));
    //ANILLOS
    public static RegistryObject<ItemRingBase> FOOD_RING = ITEMS.register("food_ring", () -> new ItemRingHungerless(new Item.Properties(),
            "tooltip.fight_more.food_ring", () -> {return true;}, GlintRenderTypes.BROWN));
    /**
     * Same ItemRingHungerless constructor as FOOD_RING, differing only in tooltip key and glint
     * colour. The fields are typed RegistryObject<ItemRingBase>, so register infers that type from
     * the field and get() returns the ring base without a cast. Each condition lambda returns true
     * on every call.
     */
    public static RegistryObject<ItemRingBase> FOOD_RING_HIGH = ITEMS.register("food_ring_high", () -> new ItemRingHungerless(new Item.Properties(),
            "tooltip.fight_more.food_ring_high", () -> {return true;},GlintRenderTypes.ORANGE ));
    /**
     * ItemRingEffect also takes a mob effect and an integer supplier, here returning 1. RING_STUN
     * further down uses the same constructor with 0, and calls get() on an Epic Fight registry
     * object inside its supplier. That lookup therefore waits until item construction rather than
     * running when this class loads.
     */
    public static RegistryObject<ItemRingBase> FRIENDLY_RING = ITEMS.register("friendly_ring", () -> new ItemRingEffect(new Item.Properties(),
            "tooltip.fight_more.friendly_ring", () -> {return true;}, MobEffects.f_19605_,()->1,GlintRenderTypes.PINK ));
    //PARTE BLACK
    public static final RegistryObject<Item> OATH_SWORD_SOUL = ITEMS.register("oath_sword_soul",
            () -> new Item(new Item.Properties()));
    //PARTE BLACK TORMENT
    public static final RegistryObject<Item> TORMENT_B = ITEMS.register("torment_b",
            () -> new SwordItem(Tiers.DIAMOND,8, (float)(-2.7),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE AGONY
    public static final RegistryObject<Item> AGONY_B = ITEMS.register("agony_b",
            () -> new SwordItem(Tiers.DIAMOND,5, (float)(-2.0),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE RUEINE
    public static final RegistryObject<Item> RUINE_B = ITEMS.register("ruine_b",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.45),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE ENDER BLASTER
    public static final RegistryObject<Item> ENDER_BLASTER_B = ITEMS.register("ender_blaster_b",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.45),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE ANTITHEUS
    public static final RegistryObject<Item> ANTITHEUS_B = ITEMS.register("antitheus_b",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.45),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE HERSCHER
    public static final RegistryObject<Item> HERRSCHER_B = ITEMS.register("herrscher_b",
            () -> new HerscherItem(new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //PARTE GESETZ
    public static final RegistryObject<Item> GESETZ_B =
            ITEMS.register("gesetz_b", () -> new GesetzItem(new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //GESZET
    public static final RegistryObject<Item> GESETZ_HANDLE_B = ITEMS.register("gesetz_handle_b",
            () -> new Item(new Item.Properties()));
    //PARTE MOONLESS
    public static final RegistryObject<Item> MOONLESS_B = ITEMS.register("moonless_b",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.45),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //MOONLESS
    public static final RegistryObject<Item> MOONLESS_HANDLE_B = ITEMS.register("moonless_handle_b",
            () -> new Item(new Item.Properties()));
    //PARTE SATSUJIN
    public static final RegistryObject<Item> SATSUJIN_B = ITEMS.register("satsujin_b",
            () -> new SwordItem(Tiers.DIAMOND,6, (float)(-2.8),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //SATSUJIN
    public static final RegistryObject<Item> SATSUJIN_SHEATH_B = ITEMS.register("satsujin_sheath_b",
            () -> new Item(new Item.Properties()));
    //PARTE SOLAR
    public static final RegistryObject<Item> SOLAR_B = ITEMS.register("solar_b",
            () -> new SwordItem(Tiers.DIAMOND,13, (float)(-2.2),new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //Obscuridades
    public static final RegistryObject<Item> SOLAR_OBSCURIDAD_B = ITEMS.register("solar_obscuridad_b",
            () -> new Item(new Item.Properties()));
    //自定义宝石物品
    public static final RegistryObject<Item> GEMS_SOUL = ITEMS.register("gems_soul",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_soul"));
    /**
     * Every gem entry repeats its registry name as CustomGemItem's second argument, and the two
     * strings match in all thirteen entries, so a rename has to change both strings in the same
     * entry.
     */
    public static final RegistryObject<Item> GEMS_FIRE = ITEMS.register("gems_fire",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_fire"));
    public static final RegistryObject<Item> GEMS_NETHER = ITEMS.register("gems_nether",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_nether"));
    public static final RegistryObject<Item> GEMS_VOID = ITEMS.register("gems_void",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_void"));
    public static final RegistryObject<Item> GEMS_BOLT = ITEMS.register("gems_bolt",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_bolt"));
    public static final RegistryObject<Item> GEMS_TIDE = ITEMS.register("gems_tide",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_tide"));
    public static final RegistryObject<Item> GEMS_SAND = ITEMS.register("gems_sand",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_sand"));
    public static final RegistryObject<Item> GEMS_SEA = ITEMS.register("gems_sea",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_sea"));
    public static final RegistryObject<Item> GEMS_CLOUD = ITEMS.register("gems_cloud",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_cloud"));
    public static final RegistryObject<Item> GEMS_EMOB = ITEMS.register("gems_emob",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_emob"));
    public static final RegistryObject<Item> GEMS_CORE = ITEMS.register("gems_core",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_core"));
    public static final RegistryObject<Item> GEMS_GREEN = ITEMS.register("gems_green",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_green"));
    /**
     * The gem entries differ only in name; all share one property chain built on Rarity.UNCOMMON
     * rather than the ObscureRarity.MYTHIC the swords pass.
     */
    public static final RegistryObject<Item> GEMS_PALADIN = ITEMS.register("gems_paladin",
            () -> new CustomGemItem(new Item.Properties().m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_(), "gems_paladin"));
    //词条重铸符
    public static final RegistryObject<Item> MODIFIER_REROLL = ITEMS.register("modifier_reroll",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(net.minecraft.world.item.Rarity.UNCOMMON).m_41486_()));
    //眩晕免疫戒指
    public static RegistryObject<ItemRingBase> RING_STUN = ITEMS.register("ring_stun", () -> new ItemRingEffect(new Item.Properties(),
            "tooltip.fight_more.ring_stun", () -> {return true;}, EpicFightMobEffects.STUN_IMMUNITY.get(),()->0,GlintRenderTypes.YELLOW ));
    //实体刷怪器
    public static final RegistryObject<Item> ENTITY_SPAWNER_ITEM = ITEMS.register("entity_spawner",
            () -> new EntitySpawnerItem(new Item.Properties().m_41497_(ObscureRarity.MYTHIC).m_41486_()));
    //通用召唤方块物品
    public static final RegistryObject<Item> UNIVERSAL_SUMMONING_BLOCK_ITEM = ITEMS.register("universal_summoning_block",
            () -> new BlockItem(
                    ModBlocks.UNIVERSAL_SUMMONING_BLOCK.get(),
                    new Item.Properties()
            ));
    //维度传送物品
    public static final RegistryObject<Item> DIMENSION_TELEPORT_ITEM = ITEMS.register("dimension_teleport_item",
            () -> new DimensionTeleportItem(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.UNCOMMON)));
    //宠物口哨 - 拥有者专属开关
    public static final RegistryObject<Item> PET_WHISTLE = ITEMS.register("pet_whistle",
            () -> new PetWhistleItem(new Item.Properties().m_41487_(1)));
    //魔药
    public static final RegistryObject<Item> MAGIC_POTION = ITEMS.register("magic_potion",
            () -> new MagicPotionItem(8.0F, 200)); // 普通魔药
    /**
     * Uses the same MagicPotionItem constructor as MAGIC_POTION, with the first value raised from
     * 8.0 to 12.0 and the second kept at 200. Unlike most entries it passes no Item.Properties, so
     * its properties must come from inside MagicPotionItem's constructor.
     */
    public static final RegistryObject<Item> STRONG_MAGIC_POTION = ITEMS.register("strong_magic_potion",
            () -> new MagicPotionItem(12.0F, 200)); // 强效魔药
    /**
     * Must run once, with the mod event bus, during mod construction. It subscribes ITEMS to the
     * registry event, and until that event fires every field in this class holds an empty
     * RegistryObject. Attached to a bus that never fires item registration, the suppliers never
     * run.
     */
    public static void register(IEventBus eventBus) {
        // The summoning block item reads ModBlocks.UNIVERSAL_SUMMONING_BLOCK inside its supplier.
        // Forge fires block registration before item registration, but that get() still throws
        // unless the block has been registered by then.
        ITEMS.register(eventBus);
    }
}
