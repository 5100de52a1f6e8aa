// Stand-in for Minecraft Dungeons: the entity types of its bosses.
package net.fantasticfunifox.minecraftdungeons.entity;

import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.ArchIllagerEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.CorruptedCauldronEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.HeartofEnderEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.NamelessOneEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.RedstoneGolemEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.RedstoneMonstrosityEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.function.Supplier;

public class ModEntities {
    public static final Supplier<EntityType<ArchIllagerEntity>> ARCH_ILLAGER = register("arch_illager", ArchIllagerEntity::new);
    public static final Supplier<EntityType<CorruptedCauldronEntity>> CORRUPTED_CAULDRON = register("corrupted_cauldron", CorruptedCauldronEntity::new);
    public static final Supplier<EntityType<HeartofEnderEntity>> HEART_OF_ENDER = register("heart_of_ender", HeartofEnderEntity::new);
    public static final Supplier<EntityType<NamelessOneEntity>> NAMELESS_ONE = register("nameless_one", NamelessOneEntity::new);
    public static final Supplier<EntityType<RedstoneGolemEntity>> REDSTONE_GOLEM = register("redstone_golem", RedstoneGolemEntity::new);
    public static final Supplier<EntityType<RedstoneMonstrosityEntity>> REDSTONE_MONSTROSITY = register("redstone_monstrosity", RedstoneMonstrosityEntity::new);

    private static <T extends Entity> Supplier<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        EntityType<T> type = Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("minecraftdungeons", name), new EntityType<>(factory));
        return () -> type;
    }
}
