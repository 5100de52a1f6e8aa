/*
 * Declares all items of the womalt namespace in one deferred register. These are the main weapons,
 * built from classes imported from reascer.wom; a MagicCoreItem; and plain Item entries for
 * handles, auras and a sheath. Each supplier runs only after register attaches the register to the
 * mod event bus, so no RegistryObject here can be read with get() before then. ModCreativeTabs
 * reads most of these fields to fill its tab.
 */
package com.example.womalt.registry;

import com.example.womalt.item.MagicCoreItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import reascer.wom.world.item.AgonySpearItem;
import reascer.wom.world.item.AntitheusItem;
import reascer.wom.world.item.EnderBlasterItem;
import reascer.wom.world.item.GesetzItem;
import reascer.wom.world.item.HerscherItem;
import reascer.wom.world.item.MoonlessItem;
import reascer.wom.world.item.RuineItem;
import reascer.wom.world.item.SatsujinItem;
import reascer.wom.world.item.TormentedMindItem;

public class ModItems {
    /**
     * Uses the same womalt namespace as the other registers in this package, so every id below
     * reads womalt:<name>.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "womalt");

    /**
     * This is the only entry that calls m_41487_, and it passes 1. It is also the only entry built
     * from a class in this mod's own item package.
     */
    public static final RegistryObject<Item> MAGIC_CORE = ITEMS.register("magic_core",
            () -> new MagicCoreItem(new Item.Properties().m_41487_(1)));
    
    public static final RegistryObject<Item> AGONY_ALT = ITEMS.register("agony_alt",
            () -> new AgonySpearItem(new Item.Properties().m_41497_(Rarity.RARE)));
    
    /**
     * HERRSCHER_ALT and GESETZ_ALT are the only entries that call m_41499_ and m_41503_. Each
     * passes the same number to both: 1582 here and 4157 for GESETZ_ALT.
     */
    public static final RegistryObject<Item> HERRSCHER_ALT = ITEMS.register("herrscher_alt",
            () -> new HerscherItem(new Item.Properties().m_41497_(Rarity.RARE).m_41499_(1582).m_41503_(1582)));

    public static final RegistryObject<Item> GESETZ_ALT = ITEMS.register("gesetz_alt",
            () -> new GesetzItem(new Item.Properties().m_41497_(Rarity.RARE).m_41499_(4157).m_41503_(4157)));

    /**
     * Handle, aura and sheath entries are bare Item objects with no behaviour of their own. They
     * all use EPIC rarity.
     */
    public static final RegistryObject<Item> GESETZ_HANDLE_ALT = ITEMS.register("gesetz_handle_alt",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    
    public static final RegistryObject<Item> GESETZ_AURA_ALT = ITEMS.register("gesetz_aura_alt",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    
    /**
     * The field name puts ALT before AURA, unlike GESETZ_AURA_ALT, but the registry id still ends
     * in _alt. Look it up as herrscher_aura_alt, not herrscher_alt_aura.
     */
    public static final RegistryObject<Item> HERRSCHER_ALT_AURA = ITEMS.register("herrscher_aura_alt",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * The weapon rarity is mixed. ANTITHEUS, MOONLESS, SATSUJIN and ENDER_BLASTER use EPIC, while
     * AGONY, HERRSCHER, GESETZ, TORMENTED_MIND and RUINE use RARE.
     */
    public static final RegistryObject<Item> ANTITHEUS_ALT = ITEMS.register("antitheus_alt",
            () -> new AntitheusItem(new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> TORMENTED_MIND_ALT = ITEMS.register("tormented_mind_alt",
            () -> new TormentedMindItem(new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> MOONLESS_ALT = ITEMS.register("moonless_alt",
            () -> new MoonlessItem(new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> MOONLESS_HANDLE_ALT = ITEMS.register("moonless_handle_alt",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SATSUJIN_ALT = ITEMS.register("satsujin_alt",
            () -> new SatsujinItem(new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SATSUJIN_SHEATH_ALT = ITEMS.register("satsujin_sheath_alt",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> RUINE_ALT = ITEMS.register("ruine_alt",
            () -> new RuineItem(new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> ENDER_BLASTER_ALT = ITEMS.register("ender_blaster_alt",
            () -> new EnderBlasterItem(new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * Call with the mod event bus during mod construction. The suppliers above run only after
     * this.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
