/*
 * Holds the two sand gem skills that KeyActionHandler calls on the server. Key A plays an Epic
 * Fight animation and at once raises 128 Ancient_Desert_Stele_Entity pillars along eight
 * spiralling branches, each placed by an upward search in spawnOriginalStele. Key B plays another
 * animation and places three Sandstorm_Entity vortices around the player. Both then pass the held
 * stack's item to m_41524_, with 240 and 400.
 */
package com.nornetix.fight_more.skills;

import com.github.L_Ender.cataclysm.entity.effect.Sandstorm_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Ancient_Desert_Stele_Entity;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import reascer.wom.gameasset.animations.weapons.AnimsNapoleon;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillSand {
    public static void sandKeyA(ServerPlayer player, ItemStack stack) {
        //雄勃勃勃的气势与心怀抱负的模样
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(EFNGreatSwordAnimations.NG_GREATSWORD_CHARG1MAX_SECOND, 0.0F);
        }
        castDesertStorm(player);
        player.m_36335_().m_41524_(stack.m_41720_(), 240);
    }

    public static void sandKeyB(ServerPlayer player, ItemStack stack) {
        //无尽的空洞
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsNapoleon.NAPOLEON_WATERLOW, 0F);
        }
        summonSandstorm(player);

        player.m_36335_().m_41524_(stack.m_41720_(), 400);
    }



    /** 在世界生成沙尘暴涡流 */
    public static void summonSandstorm(Player player) {
        for (int i = 0; i < 3; i++) {
            // i * PI / 1.5 gives 0, 120 and 240 degrees, so three vortices are evenly spaced on a
            // circle of radius 8 at the player's feet height.
            float angle = i * (float) Math.PI / 1.5f;
            double sx = player.m_20185_() + Mth.m_14089_(angle) * 8;
            double sy = player.m_20186_();
            double sz = player.m_20189_() + Mth.m_14031_(angle) * 8;

            // The m_5776_ check runs inside the loop, so when it is true the loop still runs but
            // spawns nothing.
            if (!player.m_9236_().m_5776_()) {
                Sandstorm_Entity sandstorm = new Sandstorm_Entity(player.m_9236_(), sx, sy, sz, 300, angle, player);
                player.m_9236_().m_7967_(sandstorm);
            }
        }
    }

    public static void castDesertStorm(Player player) {
        // Returns at once when f_46443_ is set, so none of the 128 steles is spawned there.
        if (player.m_9236_().f_46443_) return;

        // 多线放射：八条分支
        for (int branch = 0; branch < 8; branch++) {
            // The eight branches start 45 degrees apart.
            float baseAngle = (float) (Math.PI / 4) * branch;
            for (int i = 0; i < 16; i++) {
                // Each branch gets sixteen steles, from 2.0 to 13.25 blocks out.
                double radius = 2.0 + i * 0.75;
                // Each step adds PI/8 + 0.6, about 0.99 rad or 57 degrees, so a branch curls
                // around the player instead of running straight; by i 15 it has turned about 14.9
                // rad from its base.
                float angle = (float) (baseAngle + i * (Math.PI / 4) / 2.0 + i * 0.6);

                double x = player.m_20185_() + radius * Math.cos(angle);
                double z = player.m_20189_() + radius * Math.sin(angle);
                double yBase = player.m_20186_();

                // Delay (i+1) runs from 1 to 16, so steles rise from the inside outward; the same
                // angle also serves as the stele's rotation.
                spawnOriginalStele(player, x, z, yBase, angle, (i + 1) * 1);
            }
        }
    }


    /**
     * Searches upward from y for the first position whose block above passes the m_60783_ test on
     * its DOWN face. It then spawns the stele three blocks below that position, plus the shape
     * height of any block at it.
     */
    private static void spawnOriginalStele(LivingEntity caster, double x, double z, double y, float rotation, int delay) {
        Level level = caster.m_9236_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);

        double surfaceHeight = 0D;
        // The loop stops once pos reaches the caster's m_146904_ + 20. With no match, for example
        // a caster at block y 64 under open sky, pos ends at 84 and the stele is still spawned at
        // 81.
        do {
            BlockPos up = pos.m_7494_();
            BlockState state = level.m_8055_(up);
            if (state.m_60783_(level, up, Direction.DOWN)) {
                if (!level.m_46859_(pos)) {
                    VoxelShape shape = level.m_8055_(pos).m_60812_(level, pos);
                    if (!shape.m_83281_()) surfaceHeight = shape.m_83297_(Direction.Axis.Y);
                }
                break;
            }
            pos = pos.m_122173_(Direction.UP);
        } while (pos.m_123342_() < caster.m_146904_() + 20);

        // Unlike spawnBlade, the stele is spawned whether or not the search found a match.
        level.m_7967_(new Ancient_Desert_Stele_Entity(
                level, x, pos.m_123342_() + surfaceHeight - 3, z, rotation, delay, 30F, caster
        ));
    }
}
