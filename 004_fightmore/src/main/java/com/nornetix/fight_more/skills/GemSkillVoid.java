package com.nornetix.fight_more.skills;

import com.github.L_Ender.cataclysm.entity.projectile.Void_Rune_Entity;
import com.hm.efn.gameasset.animations.EFNExsiliumgladiusAnimations;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import reascer.wom.gameasset.WOMAnimations;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Gem skills for the "void" gem, dropped by the Ender Guardian: its void runes erupt in a line
 * ahead (key A) or around the locked target, else around the player (key B).
 */
public class GemSkillVoid {
    public static void voidKeyA(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(WOMAnimations.TORMENT_AIRSLAM, 0.0F);
        }
        // Ten runes 1.25 blocks apart along the facing, each one tick after the one before.
        float yawRad = (float) Math.toRadians(90.0F + player.m_146908_());
        for (int k = 0; k < 10; k++) {
            double distance = 1.25D * (k + 1);
            spawnRune(player, player.m_20185_() + Mth.m_14089_(yawRad) * distance,
                    player.m_20186_(), player.m_20189_() + Mth.m_14031_(yawRad) * distance, yawRad, k);
        }
        player.m_36335_().m_41524_(stack.m_41720_(), 140);
    }

    public static void voidKeyB(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        LivingEntity target = playerpatch != null ? playerpatch.getTarget() : null;
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AABB, 0.0F);
        }
        LivingEntity center = target != null ? target : player;
        // After 8 ticks, eight runes 3 blocks around the center, read when the task runs.
        DelayTaskUtil.delayTask(player, 8, p -> {
            for (int i = 0; i < 8; i++) {
                float angle = i * (float) Math.PI / 4.0F;
                spawnRune(p, center.m_20185_() + Mth.m_14089_(angle) * 3.0D, center.m_20186_(),
                        center.m_20189_() + Mth.m_14031_(angle) * 3.0D, angle, 0);
            }
        });
        player.m_36335_().m_41524_(stack.m_41720_(), 240);
    }

    private static void spawnRune(LivingEntity caster, double x, double y, double z, float rotation, int delay) {
        Level level = caster.m_9236_();
        if (level.f_46443_) return;
        level.m_7967_(new Void_Rune_Entity(level, x, y, z, rotation, delay, 10.0F, caster));
    }
}
