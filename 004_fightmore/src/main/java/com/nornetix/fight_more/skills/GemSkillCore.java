/*
 * Two key-triggered ground and throw skills. Each handler starts an animation, queues its effect
 * through DelayTaskUtil, and calls m_41524_ on the held item at once. executeSpikeSkill lays three
 * lines of five EntitySurge spikes ahead of the player. It snaps each spike to ground found by
 * ModEntityUtils and staggers the spikes in time. executeThrowSkill spawns an
 * EntityThrownDoomboltAxe from the given stack and removes that stack from the inventory unless
 * f_35937_ is set. Both gate entity spawning on f_46443_ being false; in executeSpikeSkill the
 * sound and camera shake run outside that gate.
 */
package com.nornetix.fight_more.skills;

import com.eeeab.eeeabsmobs.sever.entity.effect.EntityCameraShake;
import com.eeeab.eeeabsmobs.sever.entity.effect.EntitySurge;
import com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityThrownDoomboltAxe;
import com.eeeab.eeeabsmobs.sever.entity.util.ModEntityUtils;
import com.eeeab.eeeabsmobs.sever.init.SoundInit;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import reascer.wom.gameasset.WOMAnimations;

import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillCore {

    /**
     * 稳定核技能A - 尖刺连线攻击
     * @param player      施法玩家
     * @param itemStack   物品堆
     */
    public static void coreKeyA(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(WOMAnimations.TORMENT_AIRSLAM, 0.0F);
        }
        // The spikes appear 10 ticks after the key press. The lambda uses the captured player
        // rather than p.
        DelayTaskUtil.delayTask(player, 10, p -> executeSpikeSkill(player));
        player.m_36335_().m_41524_(itemStack.m_41720_(), 120);
    }

    /**
     * 稳定核技能B - 投掷斧头攻击
     * @param player      施法玩家
     * @param itemStack   物品堆
     */
    public static void coreKeyB(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(Animations.EVERLASTING_ALLEGIANCE_CATCH, 0.4F);
        }
        // The stack held at the key press is thrown when the 8-tick delay ends, whatever is held then.
        DelayTaskUtil.delayTask(player, 8, p -> executeThrowSkill(player, itemStack));
        // This runs at key press, 8 ticks before the throw itself.
        player.m_36335_().m_41524_(itemStack.m_41720_(), 100);
    }

    /**
     * 执行尖刺技能
     */
    public static void executeSpikeSkill(Player player) {
        Level level = player.m_9236_();

        if (!level.f_46443_) {

            // Only the look vector's Z and X parts reach Mth.m_14136_ below, so looking up or down
            // does not move the spikes off the ground plane.
            Vec3 lookVector = player.m_20154_();

            // 构建三条线路的方向向量（正前方，两侧各偏转0.5弧度）
            Vec3[] directions = new Vec3[]{
                lookVector.m_82524_(0.5f),   // 一侧偏转
                lookVector,                   // 正前方
                lookVector.m_82524_(-0.5f)   // 另一侧偏转
            };

            // Spike i on every line gets a delay of 4 * i, so spikes at the same distance on all
            // three lines appear together, at 0, 4, 8, 12 and 16.
            int spikeCooldown = 4;             // 相邻尖刺之间的延迟
            double verticalSearchRange = 2.0;  // 垂直搜索范围：上下2格
            int spikeCount = 5;           // 每条线路上的尖刺数量
            // With startOffset 1.5 the distance is 1.2 * (i + 1.5), which gives 1.8, 3.0, 4.2, 5.4
            // and 6.6 blocks from the player.
            double spikeSpacing = 1.2;         // 每条线路上相邻尖刺之间的距离

            // 遍历每个方向向量创建三条线路
            for (Vec3 direction : directions) {
                // 每条线路的起始偏移系数
                double startOffset = 1.5;

                // 在每条线上生成基础数量的尖刺
                for (int i = 0; i < spikeCount; i++) {
                    // 计算尖刺到玩家的距离
                    double spikeDistance = spikeSpacing * (i + startOffset);

                    // 计算方向的水平朝向角
                    float angle = (float) Mth.m_14136_(direction.f_82481_, direction.f_82479_);

                    // 计算尖刺在水平面上的位置
                    double horizontalOffsetX = Mth.m_14089_(angle) * spikeDistance;
                    double horizontalOffsetZ = Mth.m_14031_(angle) * spikeDistance;

                    // 设置尖刺位置并检查高度
                    double spawnX = player.m_20185_() + horizontalOffsetX;
                    // The ground search runs from two blocks below the player's feet height to two
                    // blocks above it.
                    double spawnY = player.m_20186_();
                    double spawnZ = player.m_20189_() + horizontalOffsetZ;

                    // 检查生成点的地面高度
                    Vec3 groundCheck = ModEntityUtils.checkSummonEntityPointNullable(
                        level, spawnX, spawnZ, spawnY - verticalSearchRange, spawnY + verticalSearchRange);

                    // 如果找到合适高度就使用，否则使用当前高度
                    if (groundCheck == null) {
                        // When nothing turns up in that range, the spike falls back to the point
                        // at the player's feet height, so every line always gets all five spikes.
                        groundCheck = new Vec3(spawnX, spawnY, spawnZ);
                    }

                    // 创建尖刺
                    EntitySurge surge = new EntitySurge(level,
                            groundCheck.f_82479_, groundCheck.f_82480_, groundCheck.f_82481_,
                            angle,
                            spikeCooldown * i,
                            ItemStack.f_41583_,
                            player);

                    // Fifteen surges are spawned in all: three directions times five spikes.
                    level.m_7967_(surge);
                }
            }
        }

        // 播放音效
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 1.0F + player.m_217043_().m_188501_() * 0.1F);

        // 触发屏幕震动
        EntityCameraShake.cameraShake(level, player.m_20182_(), 6F, 0.15f, 3, 12);
    }

    /**
     * 执行投掷斧头技能
     */
    public static void executeThrowSkill(Player player, ItemStack itemstack) {
        Level level = player.m_9236_();

        // The whole throw, including the sound, the inventory change and the shake, happens only
        // inside this branch.
        if (!level.f_46443_) {
            // 创建投掷斧头实体
            EntityThrownDoomboltAxe doomboltAxe = new EntityThrownDoomboltAxe(level, player, itemstack);

            // 设置投掷速度和方向
            doomboltAxe.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 4.0F, 1.0F);

            // 设置拾取权限（创造模式下仅创造可拾取）
            if (player.m_150110_().f_35937_) {
                // f_36705_ is overwritten only when f_35937_ is true. Otherwise it keeps whatever
                // value the EntityThrownDoomboltAxe constructor gave it.
                doomboltAxe.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            }

            // 生成投掷斧实体
            level.m_7967_(doomboltAxe);

            // 播放投掷音效
            level.m_6269_(null, doomboltAxe, SoundInit.DOOMBOLTAXE_THROW.get(),
                    SoundSource.PLAYERS, 1.0F, 0.7f);

            // 如果不是创造模式，从玩家背包中移除物品
            if (!player.m_150110_().f_35937_) {
                // m_36057_ receives the very stack object captured at key press, under the
                // opposite condition to the pickup rule above.
                player.m_150109_().m_36057_(itemstack);
            }

            // 触发屏幕震动
            EntityCameraShake.cameraShake(level, player.m_20182_(), 4F, 0.15f, 2, 8);
        }
    }
}
