// Stand-in for EEEAB's Mobs: its entity types.
package com.eeeab.eeeabsmobs.sever.init;

import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCameraShake;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityImmortalLaser;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntitySurge;
import com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityThrownDoomboltAxe;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityInit {
    public static final EntityType<EntityCameraShake> CAMERA_SHAKE = register("camera_shake");
    public static final EntityType<EntityImmortalLaser> IMMORTAL_LASER = register("immortal_laser");
    public static final EntityType<EntitySurge> SURGE = register("surge");
    public static final EntityType<EntityThrownDoomboltAxe> THROWN_DOOMBOLT_AXE = register("thrown_doombolt_axe");

    private static <T extends Entity> EntityType<T> register(String name) {
        return Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("eeeabsmobs", name), new EntityType<>(null));
    }
}
