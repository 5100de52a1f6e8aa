// Stand-in for L_Ender's Cataclysm: its damage sources.
package com.github.L_Ender.cataclysm.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

public class CMDamageTypes {
    public static final ResourceKey<DamageType> LIGHTNING = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("cataclysm", "lightning"));

    /** Lightning damage caused by the entity. */
    public static DamageSource causeLightningMobDamage(LivingEntity attacker) { return new DamageSource(LIGHTNING, attacker, attacker); }
}
