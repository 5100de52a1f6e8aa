/*
 * Two key-triggered skills built on other mods' systems. Key A waits 10 ticks, then plays a sound
 * and sends GUARDIAN_AXE_ABILITY through AbilityHandler, but only if an ability capability was
 * found at key press. Key B fires a 45-degree fan of nine EntityImmortalLaser beams from a point
 * above the player. It fires once at key press and again 30 ticks later from the same point. Key A
 * always calls m_41524_; key B does so only when the player's level is a ServerLevel.
 */
package com.nornetix.fight_more.skills;

import com.eeeab.eeeabsmobs.sever.ability.AbilityHandler;
import com.eeeab.eeeabsmobs.sever.capability.AbilityCapability;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntityImmortalLaser;
import com.hm.efn.gameasset.animations.EFNTachiAnimations;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillEmob {

    /**
     * 卫星直径主技能A - 守护轴
     *
     * @param player    施法玩家
     * @param itemStack 物品堆
     */
    public static void emobKeyA(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);

        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(EFNTachiAnimations.NF_TACHI_AIRSLASH, 0);
        }

        // 获取玩家能力实例
        AbilityCapability.IAbilityCapability instance = AbilityHandler.INSTANCE.getAbilityCapability(player);

        // 延迟使用守护轴
        DelayTaskUtil.delayTask(player, 10, p -> {
            // instance is looked up at key press and captured by the lambda; when it is null, both
            // the sound and the message are skipped.
            if (instance != null) {
                // 播放技能音效
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11913_, player.m_5720_(), 1.5f, 1.0f + player.m_217043_().m_188501_() * 0.1f);
                // 发送守护轴技能消息
                AbilityHandler.INSTANCE.sendAbilityMessage(player, AbilityHandler.GUARDIAN_AXE_ABILITY);
            }
        });

        player.m_36335_().m_41524_(itemStack.m_41720_(), 120);
    }


    /**
     * 卫星直径主技能B
     *
     * @param player    施法玩家
     * @param itemStack 物品堆
     */
    public static void emobKeyB(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(CorruptAnimations.DUAL_RISING_SKILL, 0);
            // The no_fall_damage flag is written only when the Epic Fight patch exists; nothing in
            // this class reads it or clears it.
            player.getPersistentData().m_128379_("no_fall_damage", true);
        }

        if (player.m_9236_() instanceof ServerLevel serverLevel) {

            double playerX = player.m_20185_();
            double playerY = player.m_20186_();
            double playerZ = player.m_20189_();

            Vec3 lookVec = player.m_20154_();

            double yOffset = 4.5;

            // 计算激光起始点 - 玩家头顶上方，沿视线水平方向略微偏移
            double laserX = playerX + lookVec.f_82479_;
            // The origin is one look-vector step ahead in X and Z, at the feet Y plus m_20206_
            // plus 4.5.
            double laserY = playerY + player.m_20206_() + yOffset;
            double laserZ = playerZ + lookVec.f_82481_;

            int laserCount = 9;  // 可以根据需要调整激光数量
            int laserDuration = 30;
            shootCircularLasersFixed(serverLevel, player, laserX, laserY, laserZ, laserCount, laserDuration, true);

            // The origin coordinates are computed once and captured, so the second volley fires
            // from the same point even if the player has moved.
            DelayTaskUtil.delayTask(player, 30, p ->
                    shootCircularLasersFixed(serverLevel, p, laserX, laserY, laserZ, laserCount, laserDuration, true)
            );

            player.m_36335_().m_41524_(itemStack.m_41720_(), 300);
        }
    }

    /**
     * 从固定中心点向多个方向发射激光
     */
    private static void shootCircularLasersFixed(ServerLevel level, Player player,
                                                 double centerX, double centerY, double centerZ,
                                                 int laserCount, int duration, boolean withSound) {

        float spreadAngle = 45.0f;  // 总扩散角度：45度
        // The 45 degrees are split into laserCount - 1 gaps; with nine lasers each step is 5.625
        // degrees.
        float angleStep = spreadAngle / (laserCount - 1);  // 每条激光之间的角度间隔

        for (int i = 0; i < laserCount; i++) {

            // The yaws run 0, 5.625, ..., 45 and depend only on i, not on the player's facing.
            float laserYaw = i * angleStep;

            // 只有第一条激光播放音效
            EntityImmortalLaser laser = new EntityImmortalLaser(level, player,
                    centerX, centerY, centerZ,
                    laserYaw, duration, withSound && i == 0);

            laser.setPitch(-1.3f);

            level.m_7967_(laser);
        }
    }

}
