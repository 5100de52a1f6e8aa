/*
 * Holds the two tide gem skills that KeyActionHandler calls on the server. Key A plays an Epic
 * Fight animation and, after a delay of 10 through DelayTaskUtil, fans out two sets of Wave_Entity
 * waves around the direction from m_146908_. Key B needs the Epic Fight target. It then summons
 * two pairs of Storm_Serpent_Entity flanking the player, the second pair after a delay of 10, each
 * given that target. Key A always calls m_41524_, while key B calls it only when a target exists
 * and otherwise just sends a message.
 */
package com.nornetix.fight_more.skills;

import com.github.L_Ender.cataclysm.entity.effect.Wave_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Storm_Serpent_Entity;
import com.github.L_Ender.cataclysm.init.ModSounds;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;
import com.nornetix.fight_more.events.DuplicateAnimationRegistryEvents;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillTide {
    public static void tideKeyA(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO3, 0.0F);
        }
        DelayTaskUtil.delayTask(player, 10, p -> {
            // The first call fans four waves from a point 3 blocks ahead and the second fans three
            // from the player's own position, making seven waves in two overlapping fans.
            summonWaves(player, 4, 3D);
            summonWaves(player, 3, 0D);
        });

        player.m_36335_().m_41524_(stack.m_41720_(), 160);
    }

    public static void tideKeyB(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        // The target is read once at the press and captured by the delayed lambda, so the second
        // pair is given it even if the lock changes.
        LivingEntity target = playerpatch.getTarget();
        if (target != null) {
            playerpatch.playAnimationSynchronized(DuplicateAnimationRegistryEvents.RUINE_PLUNDER, 0.0F);
            // The first pair sits 4 blocks to each side, 1 block behind (negative frontDistance)
            // and 1.5 below the feet. The delayed pair is narrower at 3, 1.5 behind and 1 below.
            summonSimpleSnakes(player, target, 20F, 4D, -1D, -1.5D);
            DelayTaskUtil.delayTask(player, 10, p -> {
                summonSimpleSnakes(player, target, 20F, 3D, -1.5D, -1D);
            });

            player.m_36335_().m_41524_(stack.m_41720_(), 300);
        } else {
            // Without a target nothing else happens: no animation, no serpents and no m_41524_
            // call. §c colours the message text red.
            player.m_5661_(Component.m_237113_("§c需要指定目标！"), true);
        }
    }

    /**
     * 在玩家面前以固定夹角生成多道海浪。
     *
     * @param player 发射的主体玩家
     */
    public static void summonWaves(LivingEntity player, int numberOfWaves, double frontDistance) {
        //角度基础
        float yawRadians = (float) Math.toRadians(90f + player.m_146908_());
        // Adding 90 degrees makes (cos, sin) equal (-sin, cos) of m_146908_, the same vector the
        // loop below uses for the middle heading. So frontDistance pushes the spawn point along
        // the direction the waves fan around.
        double vecX = Math.cos(yawRadians);
        double vecZ = Math.sin(yawRadians);

        double spawnX = player.m_20185_() + vecX * frontDistance;
        double spawnY = player.m_20186_();
        double spawnZ = player.m_20189_() + vecZ * frontDistance;

        float angleStep = 25F;
        // This centres the fan: n = 4 gives offsets of -37.5, -12.5, 12.5 and 37.5 degrees, n = 3
        // gives -25, 0 and 25, and n = 1 gives one wave straight ahead.
        double firstAngleOffset = ((numberOfWaves - 1) / 2.0) * angleStep;
        // The sound plays once per call, even when numberOfWaves is 0 and the loop spawns nothing.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.HEAVY_SMASH.get(), SoundSource.PLAYERS, 0.6F, 1F);
        for (int k = 0; k < numberOfWaves; k++) {
            double angle = player.m_146908_() - firstAngleOffset + k * angleStep;
            double rad = Math.toRadians(angle);
            double dx = -Math.sin(rad);
            double dz = Math.cos(rad);


            // All waves share one spawn point and differ only in the heading set from dx and dz.
            Wave_Entity waveEntity = new Wave_Entity(player.m_9236_(), player, 60, 20F);
            waveEntity.m_6034_(spawnX, spawnY, spawnZ);
            waveEntity.setState(1);
            waveEntity.m_146922_(-(float) (Mth.m_14136_(dx, dz) * (180.0 / Math.PI)));
            player.m_9236_().m_7967_(waveEntity);
        }
    }

    /**
     * Spawns two serpents mirrored across the caster's look direction, each given the same target
     * and damage.
     */
    public static void summonSimpleSnakes(LivingEntity caster, LivingEntity target, float damage, double sideDistance, double frontDistance, double heightOffset) {
        Level level = caster.m_9236_();
        Vec3 look = caster.m_20154_();

        for (int i = 0; i < 2; i++) {
            double sideOffset = (i == 0 ? -sideDistance : sideDistance);
            // (look.z, -look.x) is the look vector turned 90 degrees in the horizontal plane. i 0
            // goes to the -sideDistance side and i 1 to the +sideDistance side, and frontDistance
            // moves both along the look vector.
            double x = caster.m_20185_() + look.f_82479_ * frontDistance + look.f_82481_ * sideOffset;
            double y = caster.m_20186_() + heightOffset;
            double z = caster.m_20189_() + look.f_82481_ * frontDistance - look.f_82479_ * sideOffset;


            // The sound plays inside the loop, so each call plays it twice.
            caster.m_9236_().m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), ModSounds.SCYLLA_ROAR.get(), SoundSource.PLAYERS, 0.6F, 1F);
            // The second serpent gets 8 for the int argument where the first gets 0, and only the
            // first gets true for the final flag.
            level.m_7967_(new Storm_Serpent_Entity(
                    level,
                    x,
                    y,
                    z,
                    (float) Mth.m_14136_(look.f_82481_, look.f_82479_),
                    i * 8,
                    caster,
                    damage,
                    target,
                    i == 0
            ));
        }
    }
}
