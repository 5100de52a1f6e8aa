// Stand-in for Epic Fight: Nightfall: its effects.
package com.hm.efn.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

import java.util.function.Supplier;

public class EFNMobEffectRegistry {
    private static MobEffect sinStunImmunity;

    public static final Supplier<MobEffect> SIN_STUN_IMMUNITY = () -> {
        if (sinStunImmunity == null) {
            sinStunImmunity = Registry.m_122965_(BuiltInRegistries.f_256974_, new ResourceLocation("efn", "sin_stun_immunity"), new MobEffect(MobEffectCategory.BENEFICIAL, 0) {});
        }
        return sinStunImmunity;
    };
}
