// Stand-in for Minecraft Dungeons: the mod's start: the entity types of its six bosses.
package net.fantasticfunifox.minecraftdungeons;

import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.ArchIllagerEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.CorruptedCauldronEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.HeartofEnderEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.NamelessOneEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.RedstoneGolemEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.RedstoneMonstrosityEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.common.Mod;

@Mod("minecraftdungeons")
public class MinecraftDungeons {
    public MinecraftDungeons() {
        Registry.m_122961_(BuiltInRegistries.f_256780_, "minecraftdungeons:arch_illager", new EntityType<>(ArchIllagerEntity::new));
        Registry.m_122961_(BuiltInRegistries.f_256780_, "minecraftdungeons:corrupted_cauldron", new EntityType<>(CorruptedCauldronEntity::new));
        Registry.m_122961_(BuiltInRegistries.f_256780_, "minecraftdungeons:heart_of_ender", new EntityType<>(HeartofEnderEntity::new));
        Registry.m_122961_(BuiltInRegistries.f_256780_, "minecraftdungeons:nameless_one", new EntityType<>(NamelessOneEntity::new));
        Registry.m_122961_(BuiltInRegistries.f_256780_, "minecraftdungeons:redstone_golem", new EntityType<>(RedstoneGolemEntity::new));
        Registry.m_122961_(BuiltInRegistries.f_256780_, "minecraftdungeons:redstone_monstrosity", new EntityType<>(RedstoneMonstrosityEntity::new));
    }
}
