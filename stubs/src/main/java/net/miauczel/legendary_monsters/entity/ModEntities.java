// Stand-in for Legendary Monsters: its entity types.
package net.miauczel.legendary_monsters.entity;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity.FallingSoulBladeEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity.SoulBladeEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationBombEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationPortalEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.ElectricityEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.LightningBoltEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.ThrownPhantomDaggerEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.function.Supplier;

public class ModEntities {
    public static final Supplier<EntityType<ThrownPhantomDaggerEntity>> THROWN_PHANTOM_DAGGER = register("thrown_phantom_dagger", ThrownPhantomDaggerEntity::new);
    public static final Supplier<EntityType<AnnihilationBombEntity>> ANNIHILATION_BOMB_ENTITY = register("annihilation_bomb", AnnihilationBombEntity::new);
    /**
     * These five types get a null factory, so none of them can make its entity; in the mod, each
     * entity type carries one.
     */
    public static final Supplier<EntityType<AnnihilationPortalEntity>> ANNIHILATION_PORTAL = register("annihilation_portal", null);
    public static final Supplier<EntityType<ElectricityEntity>> ELECTRICITY = register("electricity", null);
    public static final Supplier<EntityType<LightningBoltEntity>> LIGHTNING_BOLT = register("lightning_bolt", null);
    public static final Supplier<EntityType<SoulBladeEntity>> SOUL_BLADE = register("soul_blade", null);
    public static final Supplier<EntityType<FallingSoulBladeEntity>> FALLING_SOUL_BLADE = register("falling_soul_blade", null);

    private static <T extends Entity> Supplier<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        EntityType<T> type = Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("legendary_monsters", name), new EntityType<>(factory));
        return () -> type;
    }
}
