/*
 * Registers the chaos_knight entity type in the fight_more namespace as a MONSTER-category type
 * built around the ChaosKnightEntity constructor. register must be called with the mod event bus
 * before the type exists.
 */
package com.nornetix.fight_more.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "fight_more");

    /**
     * The string passed to m_20712_ repeats the namespace and path used for registration. Keep
     * both in step when renaming.
     */
    public static final RegistryObject<EntityType<ChaosKnightEntity>> CHAOS_KNIGHT =
            ENTITY_TYPES.register("chaos_knight",
                    () -> EntityType.Builder.m_20704_(ChaosKnightEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.9f, 2.4f)
                            .m_20702_(8)
                            .m_20712_("fight_more:chaos_knight") // id
            );

    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
    }
}
