// Stand-in for Celestisynth: its weapons.
package com.aqutheseal.celestisynth.common.registry;

import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.item.weapons.BreezebreakerItem;
import com.aqutheseal.celestisynth.common.item.weapons.FrostboundItem;
import com.aqutheseal.celestisynth.common.item.weapons.KeresItem;
import com.aqutheseal.celestisynth.common.item.weapons.RainfallSerenityItem;
import com.aqutheseal.celestisynth.common.item.weapons.SolarisItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import java.util.function.Function;

public class CSItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "celestisynth");

    /**
     * Crescentia, Poltergeist and Aquaflora are plain skilled swords here, not the dedicated item
     * classes Celestisynth gives them.
     */
    public static final RegistryObject<Item> CRESCENTIA = weapon("crescentia", SkilledSwordItem::new);
    public static final RegistryObject<Item> SOLARIS = weapon("solaris", SolarisItem::new);
    public static final RegistryObject<Item> KERES = weapon("keres", KeresItem::new);
    public static final RegistryObject<Item> BREEZEBREAKER = weapon("breezebreaker", BreezebreakerItem::new);
    public static final RegistryObject<Item> POLTERGEIST = weapon("poltergeist", SkilledSwordItem::new);
    public static final RegistryObject<Item> FROSTBOUND = weapon("frostbound", FrostboundItem::new);
    public static final RegistryObject<Item> AQUAFLORA = weapon("aquaflora", SkilledSwordItem::new);
    public static final RegistryObject<Item> RAINFALL_SERENITY = weapon("rainfall_serenity", RainfallSerenityItem::new);

    private static RegistryObject<Item> weapon(String name, Function<Item.Properties, Item> factory) {
        return ITEMS.register(name, () -> factory.apply(new Item.Properties().m_41487_(1)));
    }
}
