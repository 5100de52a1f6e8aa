/*
 * Two key-triggered lightning skills. Key A starts an animation and at once lays a row of twelve
 * LightningBoltEntity nodes ahead of the player. Key B starts an animation and, 10 ticks later
 * through DelayTaskUtil, fires a fan of five ElectricityEntity balls. Both handlers call m_41524_
 * with the held item's m_41720_ straight after the animation, so that call never waits for the
 * effect. lightningChainAbilityCast walks forward along the player's yaw and passes each point to
 * spawnLightningFang, which scans downward for a block whose top face passes m_60783_ before it
 * spawns a node. Both spawning methods return early when the level's f_46443_ flag is set.
 */
package com.nornetix.fight_more.skills;

import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.ElectricityEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.LightningBoltEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import reascer.wom.gameasset.WOMAnimations;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillCloud {

    /**
     * 云梦主技能A
     *
     * @param player   触发技能的玩家
     * @param itemStack 物品堆
     */
    public static void cloudKeyA(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);

        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(EFNGreatSwordAnimations.NG_GREATSWORD_AIRSLASH_NEW, 0);
        }

        // The chain is cast in the same call as the key press, unlike key B's delayed cast; the
        // value 8 reaches each LightningBoltEntity as its last constructor argument.
        lightningChainAbilityCast(player, player.m_9236_(), 8);
        player.m_36335_().m_41524_(itemStack.m_41720_(), 200);
    }

    /**
     * 云梦主技能B
     * @param player   触发技能的玩家
     * @param itemStack 物品堆
     */
    public static void cloudKeyB(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);

        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(WOMAnimations.TORMENT_AIRSLAM, 0.0F);
        }

        // The lambda ignores p and uses the captured player. cast gets a yRotOffset of 15 and a
        // damage of 10, so the five balls spread from -30 to +30 degrees around m_6080_.
        DelayTaskUtil.delayTask(player, 10, p -> cast(player, player.m_9236_(), 15 , 10));
        player.m_36335_().m_41524_(itemStack.m_41720_(), 240);
    }

    /**
     * 向玩家前方释放一排闪电链
     *
     * @param player   施法玩家
     * @param world    世界对象
     * @param speed    闪电伤害值
     */
    public static void lightningChainAbilityCast(Player player, Level world, float speed) {
        if (world.f_46443_) {
            return;
        }

        // 播放启动音效
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12090_, SoundSource.PLAYERS, 3.0f, 1.0f);

        // 获取玩家脚下所在y坐标
        int groundY = Mth.m_14107_(player.m_20186_()) - 1;
        // 计算闪电链方向角度
        float yawRad = (float) Math.toRadians(90.0F + player.m_146908_());

        // 沿玩家前方生成12个闪电链节点
        for (int k = 0; k < 12; ++k) {
            // Nodes sit 1.25 blocks apart, starting 1.25 blocks out, so k = 11 lands 15 blocks
            // away. k is also passed on as the node's delayTicks, so the nodes are staggered along
            // the line.
            double distance = 1.25D * (k + 1);
            double spawnX = player.m_20185_() + Mth.m_14089_(yawRad) * distance;
            double spawnZ = player.m_20189_() + Mth.m_14031_(yawRad) * distance;
            // Each search starts one block above the player's feet and may go down to groundY,
            // which is one block below the floored feet height; with feet at 64.5 that covers
            // levels 65 down to 63.
            spawnLightningFang(world, spawnX, player.m_20186_() + 1, spawnZ, groundY, yawRad, k, player, speed);
        }
    }

    /**
     * 在指定位置生成闪电链节点
     */
    private static void spawnLightningFang(Level world, double x, double y, double z,
                                           int groundY, float yawRad, int delayTicks, Player player, float speed) {
        // Each pass tests the block under the cursor. The first one that m_60783_ accepts for its
        // UP face ends the search, and the cursor stays one level above that block.
        BlockPos.MutableBlockPos searchPos = new BlockPos.MutableBlockPos(x, y, z);
        double surfaceOffset = 0.0D;

        // 从上往下寻找实心方块
        do {
            BlockPos belowPos = searchPos.m_7495_();
            BlockState belowState = world.m_8055_(belowPos);
            if (belowState.m_60783_(world, belowPos, Direction.UP)) {
                // When m_46859_ is false for the cursor block and its collision shape is not
                // empty, the shape's top Y from m_83297_ is added, lifting the node onto that
                // partial block.
                if (!world.m_46859_(searchPos)) {
                    BlockState currentState = world.m_8055_(searchPos);
                    VoxelShape shape = currentState.m_60812_(world, searchPos);
                    if (!shape.m_83281_()) {
                        surfaceOffset = shape.m_83297_(Direction.Axis.Y);
                    }
                }
                break;
            }
            // The cursor moves down after the test, so a search that finds nothing ends one level
            // below groundY, and the check after the loop then skips the spawn. A break always
            // leaves the cursor at groundY or above.
            searchPos.m_122173_(Direction.DOWN);
        } while (searchPos.m_123342_() >= groundY);

        // 生成闪电链实体
        if (searchPos.m_123342_() >= groundY) {
            // The node's height is the found level plus surfaceOffset, which stays 0 when the
            // cursor block fails m_46859_'s test or has an empty shape; 30 and speed are passed
            // through unchanged.
            world.m_7967_(new LightningBoltEntity(world, x, searchPos.m_123342_() + surfaceOffset,
                    z, yawRad, delayTicks, player, 30, speed));
        }
    }

    /**
     * 释放电气球
     * @param player  施法玩家
     * @param level   世界对象
     * @param yRotOffset 相邻电气球之间的水平偏移角度
     * @param damage  电气球伤害值
     */
    public static void cast(Player player, Level level, float yRotOffset, float damage) {
        if (level.f_46443_) {
            return;
        }

        // 播放施法音效
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(),
                player.m_20189_(), SoundEvents.f_12558_, SoundSource.PLAYERS,
                1, 0.9f);

        // 发射5个电气球
        int numBalls = 5;
        for (int j = 0; j < numBalls; j++) {
            // numBalls / 2 is the integer 2, so j - 2 runs from -2 to 2. With yRotOffset 15 the
            // yaws are offset by -30, -15, 0, 15 and 30 degrees.
            float yRot = player.m_6080_() + (j - numBalls / 2) * yRotOffset;

            // 使用yRot计算发射方向
            double motionX = -Math.sin((float) Math.toRadians(yRot));
            // -sin and cos of yRot give a unit horizontal direction with no vertical part; a yRot
            // of 0 gives (0, 1), pointing along +Z.
            double motionZ = Math.cos((float) Math.toRadians(yRot));

            // 创建电气球实体
            ElectricityEntity ball = new ElectricityEntity(
                    player, motionX, 0.0D, motionZ, level, damage, yRot, 20);

            // 设置电气球出生位置
            ball.m_6034_(player.m_20185_() -
                            Math.sin((float) Math.toRadians(yRot)) * 1.0D,
                    player.m_20186_(),
                    player.m_20189_() +
                            Math.cos((float) Math.toRadians(yRot)) * 1.0D);

            // Before it is added, each ball is placed one block from the player along its own
            // direction, at the player's feet height.
            level.m_7967_(ball);
        }
    }
}
