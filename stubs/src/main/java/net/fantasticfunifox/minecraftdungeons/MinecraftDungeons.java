// Stand-in for Minecraft Dungeons: the mod's start: the entity types of its six bosses.
package net.fantasticfunifox.minecraftdungeons;

import net.fantasticfunifox.minecraftdungeons.entity.ModEntities;
import net.minecraftforge.fml.common.Mod;

@Mod("minecraftdungeons")
public class MinecraftDungeons {
    public MinecraftDungeons() { ModEntities.ARCH_ILLAGER.get(); }
}
