// Stand-in for Epic Fight: Nightfall: the broad blade's gains: regeneration III and resistance I
// for ten seconds.
package com.hm.efn.event;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class BroadBladeEffectManager {
    public static void applyRandomGains(LivingEntity entity) {
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 2, false, true, true));
        entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0, false, true, true));
    }
}
