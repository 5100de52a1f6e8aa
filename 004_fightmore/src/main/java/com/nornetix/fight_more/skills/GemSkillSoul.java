package com.nornetix.fight_more.skills;

import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Phantom_Halberd_Entity;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import reascer.wom.gameasset.animations.weapons.AnimsRuine;

import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Gem skills for the "soul" gem, dropped by the Maledictus: its phantom halberds rise from the
 * ground, in a line ahead (key A) or in a ring around the player (key B).
 */
public class GemSkillSoul {
    public static void soulKeyA(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsRuine.RUINE_EXPIATION, 0.0F);
        }
        // Eight halberds, 1.5 blocks apart along the facing, each 2 ticks after the one before.
        float yawRad = (float) Math.toRadians(90.0F + player.m_146908_());
        for (int k = 0; k < 8; k++) {
            double distance = 1.5D * (k + 1);
            spawnHalberd(player, player.m_20185_() + Mth.m_14089_(yawRad) * distance,
                    player.m_20189_() + Mth.m_14031_(yawRad) * distance, (float) Math.toRadians(player.m_146908_()), k * 2, 12.0F);
        }
        player.m_36335_().m_41524_(stack.m_41720_(), 160);
    }

    public static void soulKeyB(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(Animations.EVERLASTING_ALLEGIANCE_CATCH, 0.0F);
        }
        // After 10 ticks, twelve halberds 4 blocks around the player, all at once.
        DelayTaskUtil.delayTask(player, 10, p -> {
            for (int i = 0; i < 12; i++) {
                float angle = i * (float) Math.PI / 6.0F;
                spawnHalberd(p, p.m_20185_() + Mth.m_14089_(angle) * 4.0D, p.m_20189_() + Mth.m_14031_(angle) * 4.0D, angle, 0, 15.0F);
            }
            ScreenShake_Entity.ScreenShake(p.m_9236_(), p.m_20182_(), 15.0F, 0.1F, 0, 20);
        });
        player.m_36335_().m_41524_(stack.m_41720_(), 240);
    }

    /** The rotation is in radians, as the halberd takes it. */
    private static void spawnHalberd(LivingEntity caster, double x, double z, float rotation, int delay, float damage) {
        Level level = caster.m_9236_();
        if (level.f_46443_) return;
        level.m_7967_(new Phantom_Halberd_Entity(level, x, caster.m_20186_(), z, rotation, delay, caster, damage));
    }
}
