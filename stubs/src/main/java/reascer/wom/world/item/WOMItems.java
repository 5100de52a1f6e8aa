// Stand-in for Weapons of Minecraft: its weapons and bracelets.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WOMItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "wom");

    public static final RegistryObject<Item> AGONY = ITEMS.register("agony", () -> new AgonySpearItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> HERRSCHER = ITEMS.register("herrscher", () -> new HerscherItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GESETZ = ITEMS.register("gesetz", () -> new GesetzItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ANTITHEUS = ITEMS.register("antitheus", () -> new AntitheusItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> TORMENTED_MIND = ITEMS.register("tormented_mind", () -> new TormentedMindItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MOONLESS = ITEMS.register("moonless", () -> new MoonlessItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SATSUJIN = ITEMS.register("satsujin", () -> new SatsujinItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> RUINE = ITEMS.register("ruine", () -> new RuineItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DEMON_BRACELET = ITEMS.register("demon_bracelet", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> OBSIDIAN_BRACELET = ITEMS.register("obsidian_bracelet", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SOLAR = ITEMS.register("solar", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SOLAR_OBSCURIDAD = ITEMS.register("solar_obscuridad", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> SATSUJIN_SHEATH = ITEMS.register("satsujin_sheath", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GESETZ_AURA = ITEMS.register("gesetz_aura", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ENDER_BLASTER = ITEMS.register("ender_blaster", () -> new EnderBlasterItem(new Item.Properties().m_41487_(1)));
}
