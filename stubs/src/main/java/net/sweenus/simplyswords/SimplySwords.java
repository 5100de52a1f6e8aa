// Stand-in for Simply Swords: the mod's start: its unique sword Tempest.
package net.sweenus.simplyswords;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.sweenus.simplyswords.item.UniqueSwordItem;

@Mod("simplyswords")
public class SimplySwords {
    public SimplySwords() { Registry.m_122961_(BuiltInRegistries.f_257033_, "simplyswords:tempest", new UniqueSwordItem(new Item.Properties().m_41487_(1))); }
}
