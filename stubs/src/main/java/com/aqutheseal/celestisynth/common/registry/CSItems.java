// Stand-in for Celestisynth: its weapons.
package com.aqutheseal.celestisynth.common.registry;

import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CSItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "celestisynth");

    public static final RegistryObject<Item> CRESCENTIA = weapon("crescentia");
    public static final RegistryObject<Item> SOLARIS = weapon("solaris");
    public static final RegistryObject<Item> KERES = weapon("keres");
    public static final RegistryObject<Item> BREEZEBREAKER = weapon("breezebreaker");
    public static final RegistryObject<Item> POLTERGEIST = weapon("poltergeist");
    public static final RegistryObject<Item> FROSTBOUND = weapon("frostbound");
    public static final RegistryObject<Item> AQUAFLORA = weapon("aquaflora");

    private static RegistryObject<Item> weapon(String name) {
        return ITEMS.register(name, () -> new SkilledSwordItem(new Item.Properties().m_41487_(1)));
    }
}
