// Stand-in for Clockwork: the mod's start: its wings.
package dev.xylonity.bonsai.clockwork;

import dev.xylonity.bonsai.clockwork.common.item.ClockworkWings;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;

@Mod("clockwork")
public class Clockwork {
    public Clockwork() { Registry.m_122961_(BuiltInRegistries.f_257033_, "clockwork:clockwork_wings", new ClockworkWings(new Item.Properties().m_41487_(1))); }
}
