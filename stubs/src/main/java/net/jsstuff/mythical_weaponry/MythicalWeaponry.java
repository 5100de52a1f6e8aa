// Stand-in for Mythical Weaponry: the mod's start: Mjolnir.
package net.jsstuff.mythical_weaponry;

import net.jsstuff.mythical_weaponry.item.custom.MjolnirItem;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;

@Mod("mythical_weaponry")
public class MythicalWeaponry {
    public MythicalWeaponry() { Registry.m_122961_(BuiltInRegistries.f_257033_, "mythical_weaponry:mjolnir", new MjolnirItem(new Item.Properties().m_41487_(1))); }
}
