// Stand-in for Celestisynth: its entity types.
package com.aqutheseal.celestisynth.common.registry;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

import java.util.function.Supplier;

public class CSEntityTypes {
    private static final EntityType<KeresRend> KERES_REND_TYPE = Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("celestisynth", "keres_rend"), new EntityType<>(null));
    private static final EntityType<CSEffectEntity> CS_EFFECT_TYPE = Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("celestisynth", "cs_effect"), new EntityType<>(null));

    public static final Supplier<EntityType<KeresRend>> KERES_REND = () -> KERES_REND_TYPE;
    public static final Supplier<EntityType<CSEffectEntity>> CS_EFFECT = () -> CS_EFFECT_TYPE;
}
