// Stand-in for Monster Expansion: its entity types the code names.
package net.saksolm.monsterexpansion.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.saksolm.monsterexpansion.entity.custom.ArborixEntity;

import java.util.function.Supplier;

public class ModEntities {
    public static final Supplier<EntityType<ArborixEntity>> ARBORIX = register("arborix", ArborixEntity::new);
    public static final Supplier<EntityType<Mob>> SKRYTHE = register("skrythe", Mob::new);
    public static final Supplier<EntityType<Mob>> RHYZA = register("rhyza", Mob::new);

    private static <T extends Entity> Supplier<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        EntityType<T> type = Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("monsterexpansion", name), new EntityType<>(factory));
        return () -> type;
    }
}
