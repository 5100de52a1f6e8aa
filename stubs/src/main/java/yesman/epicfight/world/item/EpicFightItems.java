// Stand-in for Epic Fight: its items.
package yesman.epicfight.world.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers these item names under the epicfight namespace through a Forge deferred register; each
 * is a plain Item here, unlike Epic Fight's own weapon and skill book classes.
 */
public class EpicFightItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "epicfight");

    public static final RegistryObject<Item> UCHIGATANA = ITEMS.register("uchigatana", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> UCHIGATANA_SHEATH = ITEMS.register("uchigatana_sheath", () -> new Item(new Item.Properties().m_41487_(1)));

    /** A book that teaches the skill named in its "skill" tag. */
    public static final RegistryObject<Item> WOODEN_GREATSWORD = ITEMS.register("wooden_greatsword", () -> new Item(new Item.Properties().m_41503_(59)));
    public static final RegistryObject<Item> WOODEN_SPEAR = ITEMS.register("wooden_spear", () -> new Item(new Item.Properties().m_41503_(59)));
    public static final RegistryObject<Item> WOODEN_TACHI = ITEMS.register("wooden_tachi", () -> new Item(new Item.Properties().m_41503_(59)));
    public static final RegistryObject<Item> SKILLBOOK = ITEMS.register("skillbook", () -> new Item(new Item.Properties().m_41487_(1)));
}
