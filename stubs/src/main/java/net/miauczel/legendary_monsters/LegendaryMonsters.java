// Stand-in for Legendary Monsters: the mod's start: the Possessed Paladin's sword.
package net.miauczel.legendary_monsters;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;

@Mod("legendary_monsters")
public class LegendaryMonsters {
    public LegendaryMonsters() { Registry.m_122961_(BuiltInRegistries.f_257033_, "legendary_monsters:possessed_paladin_sword", new Item(new Item.Properties().m_41487_(1))); }
}
