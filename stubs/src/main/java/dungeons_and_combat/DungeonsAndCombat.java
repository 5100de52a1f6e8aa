// Stand-in for Dungeons and Combat: the oath sword, which the code knows by id only.
package dungeons_and_combat;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;

@Mod("dungeons_and_combat")
public class DungeonsAndCombat {
    public DungeonsAndCombat() { Registry.m_122961_(BuiltInRegistries.f_257033_, "dungeons_and_combat:oath_sword", new Item(new Item.Properties().m_41487_(1))); }
}
