// Stand-in for L_Ender's Cataclysm: its entity types.
package com.github.L_Ender.cataclysm.init;

import com.github.L_Ender.cataclysm.entity.effect.Lightning_Storm_Entity;
import com.github.L_Ender.cataclysm.entity.effect.Sandstorm_Entity;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.effect.Wave_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Ancient_Desert_Stele_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Flare_Bomb_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Phantom_Halberd_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Spark_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Storm_Serpent_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Tidal_Tentacle_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Void_Rune_Entity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.function.Supplier;

public class ModEntities {
    public static final Supplier<EntityType<Flare_Bomb_Entity>> FLARE_BOMB = register("flare_bomb", Flare_Bomb_Entity::new);
    public static final Supplier<EntityType<Lightning_Storm_Entity>> LIGHTNING_STORM = register("lightning_storm", null);
    public static final Supplier<EntityType<Sandstorm_Entity>> SANDSTORM = register("sandstorm", null);
    public static final Supplier<EntityType<ScreenShake_Entity>> SCREEN_SHAKE = register("screen_shake", null);
    public static final Supplier<EntityType<Wave_Entity>> WAVE = register("wave", null);
    public static final Supplier<EntityType<Ancient_Desert_Stele_Entity>> ANCIENT_DESERT_STELE = register("ancient_desert_stele", null);
    public static final Supplier<EntityType<Lightning_Spear_Entity>> LIGHTNING_SPEAR = register("lightning_spear", null);
    public static final Supplier<EntityType<Spark_Entity>> SPARK = register("spark", null);
    public static final Supplier<EntityType<Storm_Serpent_Entity>> STORM_SERPENT = register("storm_serpent", null);

    public static final Supplier<EntityType<Phantom_Halberd_Entity>> PHANTOM_HALBERD = register("phantom_halberd", null);
    public static final Supplier<EntityType<Void_Rune_Entity>> VOID_RUNE = register("void_rune", null);
    public static final Supplier<EntityType<Tidal_Tentacle_Entity>> TIDAL_TENTACLE = register("tidal_tentacle", null);

    /**
     * IGNIS and SCYLLA are plain mobs here, not the mod's bosses.
     */
    public static final Supplier<EntityType<net.minecraft.world.entity.Mob>> IGNIS = register("ignis", net.minecraft.world.entity.Mob::new);
    public static final Supplier<EntityType<net.minecraft.world.entity.Mob>> SCYLLA = register("scylla", net.minecraft.world.entity.Mob::new);

    /**
     * Unlike the mod's deferred registers, this writes each type into the registry as the class
     * loads, and a null factory leaves a type unable to build its entity.
     */
    private static <T extends Entity> Supplier<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        EntityType<T> type = Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("cataclysm", name), new EntityType<>(factory));
        return () -> type;
    }
}
