/*
 * Two key-triggered annihilation skills. Key A starts an animation and, after 4 ticks, launches an
 * AnnihilationBombEntity with a damage multiplier of 3. Key B, after 14 ticks, surrounds the
 * player with two rings of AnnihilationPortalEntity and one central portal, using a multiplier of
 * 1.5. Portal placement flows from castAnnihilation to doPortalEffect, which computes the ring
 * points, then to createPortal. createPortal scans downward for a block with a sturdy top face and
 * spawns a portal only when it finds one. Both handlers call m_41524_ with the held item at once,
 * not after the delay.
 */
package com.nornetix.fight_more.skills;

import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationBombEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationPortalEntity;
import net.miauczel.legendary_monsters.entity.ModEntities;
import net.miauczel.legendary_monsters.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillGreen {

    /**
     * 绿色纪元主技能A
     * @param player      施法玩家
     * @param itemStack   物品堆
     */
    public static void greenKeyA(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);

        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsHerrscher.HERRSCHER_BUSTER_RELEASE, 0.0f);
        }
        // A multiplier of 3 makes the bomb's damage argument 10 * 3 = 30.
        DelayTaskUtil.delayTask(player, 4, p -> castAnnihilationBomb(player, 3));

        player.m_36335_().m_41524_(itemStack.m_41720_(), 200);
    }


    /**
     * 绿色纪元主技能B
     * @param player      施法玩家
     * @param itemStack   物品堆
     */
    public static void greenKeyB(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);

        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsSolar.SOLAR_HORNO, 0.6f);
        }

        // A multiplier of 1.5 makes each ring portal's damage 8 * 1.5 = 12 and the central
        // portal's damage 12.5 * 1.5 = 18.75.
        DelayTaskUtil.delayTask(player, 14, p -> castAnnihilation(player, 1.5));

        player.m_36335_().m_41524_(itemStack.m_41720_(), 240);
    }


    /**
     * 湮灭传送门
     * @param player             施法玩家
     * @param damageMultiplier   伤害倍数
     */
    public static void castAnnihilation(Player player, double damageMultiplier) {
        Level world = player.m_9236_();

        // 播放火焰冲击音效
        player.m_5496_(ModSounds.ULTIMATE_FLAME_IMPACT.get(), 1.0F, 1.0F);

        // 基础参数设置
        int baseDuration = -15;          // 传送门预热延迟
        // baseDuration, -15, is passed in the delay position to every ring portal and to the
        // central one, while maxDuration goes in the duration position.
        int maxDuration = 50;            // 传送门存在时间
        float baseScale = 2.0f;          // 基础缩放系数

        // 在基础干扰圈位置生成双层传送门（类似AOE）
        doPortalEffect(player, 7.5D, 2.0F, 5, baseDuration, baseScale, maxDuration, 8, damageMultiplier);
        // The outer ring has a radius of 7.5 and the inner ring 4.0. Both use five points and the
        // same speed, so each inner portal lines up radially with an outer one.
        doPortalEffect(player, 4.0D, 2.0F, 5, baseDuration, baseScale, maxDuration, 8, damageMultiplier);

        // 在核心区域生成终极湮灭传送门
        AnnihilationPortalEntity annihilationPortal = new AnnihilationPortalEntity(
                world, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                0.0F, baseDuration, player, maxDuration, (float) (12.5 * damageMultiplier), true, 4.0F
        );

        // The central portal is spawned at the player's exact position with no ground search, so
        // it is always created.
        world.m_7967_(annihilationPortal);
    }

    /**
     * 传送门效果辅助方法
     */
    private static void doPortalEffect(Player player, double offset, float speed,
                                       int points, int delay, float scale, int duration, float damage, double damageMultiplier) {
        // 环形布点算法：均匀分布多个传送门
        for(int i = 0; i < points; ++i) {
            // With speed 2 and five points, the angle is i * 2π/5 + π/5, which spreads five
            // portals evenly around the full circle starting at 36 degrees.
            float angle = i * (float) Math.PI * speed / points                  // 基础角度+偏移角度
                    + (float) Math.PI * speed / 10.0F;              // 最终角度
            // Each portal's ground search spans the player's feet Y plus or minus 5.
            createPortal(player,
                    player.m_20185_() + Mth.m_14089_(angle) * offset,          // X坐标
                    player.m_20189_() + Mth.m_14031_(angle) * offset,          // Z坐标
                    player.m_20186_() - 5.0D,                                  // 最小Y坐标
                    player.m_20186_() + 5.0D,                                  // 最大Y坐标
                    duration, delay, scale, (float) (damage * damageMultiplier));
        }
    }

    /**
     * 创建单个传送门
     */
    private static void createPortal(Player player, double x, double z, double minY, double maxY,
                                     int duration, int delay, float scale, float damage) {
        Level world = player.m_9236_();
        // The search starts at maxY and steps down one block at a time. groundOffset stays 0
        // unless the cursor block has a non-empty collision shape.
        BlockPos.MutableBlockPos searchPos = new BlockPos.MutableBlockPos(x, maxY, z);
        double groundOffset = 0.0D; // 地面高度偏移量
        boolean found = false;

        // 从上向下搜索地面
        do {
            BlockPos belowPos = searchPos.m_7495_(); // 获取下方方块
            BlockState belowState = world.m_8055_(belowPos);        // 获取方块状态

            if (belowState.m_60783_(world, belowPos, Direction.UP)) { // 如果是实心顶部
                if (!world.m_46859_(searchPos)) {     // 如果当前位置不是空气
                    BlockState currentState = world.m_8055_(searchPos);
                    VoxelShape shape = currentState.m_60812_(world, searchPos);
                    if (!shape.m_83281_()) {                    // 如果有碰撞箱
                        groundOffset = shape.m_83297_(Direction.Axis.Y);  // 获取Y轴高度
                    }
                }
                // found tells a break apart from running out of range, because the cursor's final
                // position alone does not mark success here.
                found = true;
                break;
            }
            // The loop continues while the cursor is at or above floor(minY) - 1; with feet at
            // 64.3 that means down to level 58.
            searchPos.m_122173_(Direction.DOWN);     // 向下移动
        } while (searchPos.m_123342_() >= Mth.m_14107_(minY) - 1);

        // 如果找到地面则生成传送门
        if (found) {
            // The portal stands on the found level plus groundOffset, with the scale passed in,
            // which is 2.0 for the ring portals.
            world.m_7967_(new AnnihilationPortalEntity(world, x,
                    searchPos.m_123342_() + groundOffset, z,
                    0.0F, delay, player, duration, damage, true, scale));
        }
    }

    /**
     * 发射湮灭炸弹方法
     * @param player             施法玩家
     * @param damageMultiplier   伤害倍数
     */
    public static void castAnnihilationBomb(Player player, double damageMultiplier) {
        Level world = player.m_9236_();

        player.m_5496_(ModSounds.THE_WARPED_ONE_SHOOT.get(), 3.0F, 1.0F);

        // The damage argument is 10 * damageMultiplier; 16 and false are passed through unchanged.
        AnnihilationBombEntity bomb = new AnnihilationBombEntity(ModEntities.ANNIHILATION_BOMB_ENTITY.get(), world, player, (float) (10F * damageMultiplier), 16, false);
        bomb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1, 1.0F); // 添加随机散布
        // The position call comes after the aiming call and puts the bomb one block above the
        // player's feet.
        bomb.m_20343_(player.m_20185_(), player.m_20186_() + 1D, player.m_20189_());
        bomb.m_5602_(player);
        world.m_7967_(bomb);
    }
}
