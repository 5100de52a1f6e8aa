/*
 * Two server-side skills bound to keys, plus the lightning helpers they use. boltKeyA plays a
 * reload animation and fires a centered lightning spear at once and two more 8 ticks later, one to
 * each side. boltKeyB plays a shoot animation and, 20 ticks later, calls castModAnchorLightning,
 * which on the server does area damage, spawns a 7 by 5 ring of delayed lightning storms, throws
 * sparks and sends a particle packet to nearby clients. spawnModLightning finds each storm's
 * ground height by scanning down for a sturdy top face.
 */
package com.nornetix.fight_more.skills;

import com.github.L_Ender.cataclysm.config.CMConfig;
import com.github.L_Ender.cataclysm.entity.effect.Lightning_Storm_Entity;
import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Spark_Entity;
import com.github.L_Ender.cataclysm.init.ModSounds;
import com.github.L_Ender.cataclysm.util.CMDamageTypes;
import com.nornetix.fight_more.network.ModNetwork;
import com.nornetix.fight_more.network.PacketAnchorLightningParticles;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.PacketDistributor;

import reascer.wom.gameasset.animations.weapons.AnimsNapoleon;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillBolt {

    public static void boltKeyA(ServerPlayer player, ItemStack stack) {
        PlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsNapoleon.NAPOLEON_RELOAD_1, 0.0F);
        }
        // Centered shot (side offset 0) placed 10% of the player's height above the head.
        singleLightning(player, player.m_20206_() * 0.1, 0);
        // The delayed pair uses +1 and -1 side offsets at 30% of the height; the lambda uses the
        // captured player rather than its own argument.
        DelayTaskUtil.delayTask(player, 8, p -> {
            singleLightning(player, player.m_20206_() * 0.3, 1);
            singleLightning(player, player.m_20206_() * 0.3, -1);
        });
        // The 120-tick cooldown goes on the stack's item at once, so it already runs while the
        // delayed shots are pending.
        player.m_36335_().m_41524_(stack.m_41720_(), 120);
    }

    public static void boltKeyB(ServerPlayer player, ItemStack stack) {
        // In castModAnchorLightning these give base plus min(base, maxHealth * 0.05): a 200-health
        // target takes 15 + 10 = 25, a 400-health target 15 + 15 = 30, since the bonus caps at the
        // base.
        float baseDamage = 15;
        float hpDamage = 0.05f;
        // Phase 2 falls into the else branch of the spark count, giving 6 sparks.
        int phase = 2;
        PlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsNapoleon.NAPOLEON_WATERLOW_SHOOT, 0.0F);
        }
        DelayTaskUtil.delayTask(player, 20, p -> {
            castModAnchorLightning(player, player.m_9236_(), baseDamage, hpDamage, phase);
        });
        // 15 * 20 ticks is 300 ticks, 15 seconds at 20 ticks per second.
        player.m_36335_().m_41524_(stack.m_41720_(), 15 * 20);
    }


    /**
     * 单次雷电
     *
     * @param player       玩家
     * @param heightOffset 在玩家头顶之上的额外高度
     * @param sideOffset   按玩家朝向的横向偏移：正值偏向玩家左侧,负值偏向右侧,0 居中
     */
    public static void singleLightning(LivingEntity player, double heightOffset, double sideOffset) {
        // 音效
        player.m_9236_().m_6263_(null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.EMP_ACTIVATED.get(), // 音效
                SoundSource.PLAYERS,
                1.0f, 0.8f// 音量, 音调
        );

        // 核心向量计算
        float playerYaw = player.m_146908_();
        // Look vector from yaw and pitch in degrees. Example: yaw 0, pitch 0 gives (0, 0, 1);
        // pitch 90 gives (0, -1, 0).
        float playerPitch = player.m_146909_();
        float dirX = -Mth.m_14031_(playerYaw * 0.017453292f) * Mth.m_14089_(playerPitch * 0.017453292f);
        float dirY = -Mth.m_14031_(playerPitch * 0.017453292f);
        float dirZ = Mth.m_14089_(playerYaw * 0.017453292f) * Mth.m_14089_(playerPitch * 0.017453292f);

        // 生成位置
        float yaw = player.m_146908_();
        // One block ahead horizontally plus sideOffset along the perpendicular. Example: yaw 0,
        // sideOffset 1 gives x + 1 and z + 1; sideOffset -1 gives x - 1 and z + 1.
        double x = player.m_20185_() + -Mth.m_14031_(yaw * 0.017453292f) + Mth.m_14089_(yaw * 0.017453292f) * sideOffset;
        // Starts at the top of the head and adds heightOffset.
        double y = player.m_20186_() + player.m_20206_() + heightOffset;
        double z = player.m_20189_() + Mth.m_14089_(yaw * 0.017453292f) + Mth.m_14031_(yaw * 0.017453292f) * sideOffset;

        // 归一化方向向量
        Vec3 vec3 = new Vec3(dirX, dirY, dirZ).m_82541_();
        // 57.29577951308232 is 180 divided by pi, turning the atan2 results into degrees. For the
        // direction (0, 0, 1) this gives yRot 90 + 90 = 180 and xRot 0.
        float yRot = (float) (Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * 57.29577951308232) + 90.0f;
        float xRot = (float) -(Mth.m_14136_(vec3.f_82480_, Math.sqrt(vec3.f_82479_ * vec3.f_82479_ + vec3.f_82481_ * vec3.f_82481_)) * 57.29577951308232);

        // 生成实体
        Lightning_Spear_Entity lightning = new Lightning_Spear_Entity(player, vec3.m_82541_(), player.m_9236_(), 17);
        lightning.accelerationPower = 0.15;
        lightning.m_146922_(yRot);
        lightning.m_146926_(xRot);
        lightning.m_20343_(x, y, z);//这步设置位置可不能少
        // Area damage comes from the Cataclysm config, with a fixed one-block radius.
        lightning.setAreaDamage((float) CMConfig.AstrapeAreaDamage);
        lightning.setAreaRadius(1f);
        player.m_9236_().m_7967_(lightning);
    }

    /**
     * 施放异界锚雷电技能：周身范围伤害、环形落雷与四散的火花
     */
    public static void castModAnchorLightning(LivingEntity caster,Level level, float baseDamage, float hpDamagePercent, int phase) {
        // The sound and screen shake happen on the server only, which broadcasts them.
        if (!level.f_46443_) {
            caster.m_5496_(SoundEvents.f_11913_, 2F, 0.75F + caster.m_217043_().m_188501_() * 0.1F);
            ScreenShake_Entity.ScreenShake(level, caster.m_20182_(), 25.0F, 0.06F, 15, 10);
        }


        if (!level.f_46443_) {
            // Hits living entities whose boxes touch the caster's box grown by 0.5 blocks, leaving
            // out the caster and its allies.
            for (LivingEntity entity : level.m_45976_(LivingEntity.class, caster.m_20191_().m_82400_(0.5D))) {
                if (!caster.m_7307_(entity) && entity != caster) {
                    // Bonus damage scales with max health but never exceeds baseDamage, so the
                    // total lies between one and two times baseDamage.
                    float damage = baseDamage + Math.min(baseDamage, entity.m_21233_() * hpDamagePercent);
                    entity.m_6469_(CMDamageTypes.causeLightningMobDamage(caster), damage);
                }
            }
        }

        // 雷电
        int rayCount = 7;
        int baseDelay = 4;

        for (int i = 0; i < rayCount; i++) {
            // rayCount / 2F is 3.5, so the angle step is 2π/7 radians: seven rays around a full turn.
            float throwAngle = i * (float) Math.PI / (rayCount / 2F);
            // Five storms per ray at distances 1.25 * 1.75 * (k + 1): 2.1875, 4.375, 6.5625, 8.75
            // and 10.9375 blocks.
            for (int k = 0; k < 5; k++) {
                double radius = 1.75D * (k + 1);
                // Delays for k = 0 to 4 are -5, -1, 3, 7 and 11, so farther storms fire later and
                // the ring spreads outward.
                int delay = baseDelay * (k + 1) - 9;
                // Argument order is x, z, then the vertical range: the ground scan runs from two
                // blocks above the caster's feet down to the feet level.
                spawnModLightning(level,
                        caster.m_20185_() + Mth.m_14089_(throwAngle) * 1.25 * radius,
                        caster.m_20189_() + Mth.m_14031_(throwAngle) * 1.25 * radius,
                        caster.m_20186_(),
                        caster.m_20186_() + 2,
                        throwAngle,
                        delay,
                        2.0f,
                        baseDamage,
                        hpDamagePercent,
                        caster
                );
            }
        }

        // Phase 0 gives 2 sparks, phase 1 gives 4, and any other value gives 6.
        int sparkAmount;
        if (phase == 0) {
            sparkAmount = 2;
        } else if (phase == 1) {
            sparkAmount = 4;
        } else {
            sparkAmount = 6;
        }

        if (!level.f_46443_) {
            for (int i = 0; i < sparkAmount; i++) {
                Spark_Entity spark = new Spark_Entity(level, caster);
                spark.setDamage(baseDamage);
                spark.setAreaDamage(baseDamage * 0.5f);
                spark.setAreaRadius( 1);
                spark.setHpDamage(hpDamagePercent);
                // Each spark is shot at speed 1 with inaccuracy 1, horizontal components drawn
                // from [-0.25, 0.25) and an upward component from [0.01, 0.41).
                spark.m_6686_(
                        (caster.m_217043_().m_188501_() - 0.5f) * 0.5f,
                        caster.m_217043_().m_188501_() * 0.4f + 0.01f,
                        (caster.m_217043_().m_188501_() - 0.5f) * 0.5f,
                        1.0f, 1.0f
                );
                // Placed 0.03 above the feet so the sparks start just above the ground.
                spark.m_6034_(caster.m_20185_(), caster.m_20186_() + 0.03, caster.m_20189_());
                level.m_7967_(spark);
            }
            // The block just under the caster's feet is passed to the particle packet as the
            // ground state.
            BlockPos groundPos = BlockPos.m_274561_(caster.m_20185_(), caster.m_20186_() - 0.1, caster.m_20189_());
            BlockState groundBlock = level.m_8055_(groundPos);
            // Sent to players tracking the caster and to the caster itself if it is a player, with
            // the body yaw and a count of 80 to 91.
            ModNetwork.INSTANCE.send(
                    PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> caster),
                    new PacketAnchorLightningParticles(
                            caster.m_20185_(),
                            caster.m_20186_(),
                            caster.m_20189_(),
                            caster.f_20883_,
                            groundBlock,
                            80 + caster.m_217043_().m_188503_(12),
                            true
                    )
            );

        }
    }

    /**
     * Scans down from the block at maxY until the block below has a sturdy upward face. Example:
     * minY 64.0, maxY 66 tests storm positions 66, 65, 64 and 63 before the y >= 63 check fails;
     * if no ground is found in that range, no storm spawns.
     */
    private static void spawnModLightning(Level level, double x, double z, double minY, double maxY, float rotation, int delay, float size, float damage, float hpDamage, LivingEntity owner) {
        BlockPos blockpos = BlockPos.m_274561_(x, maxY, z);
        boolean foundGround = false;
        double yOffset = 0.0D;

        do {
            BlockPos belowPos = blockpos.m_7495_();
            BlockState belowState = level.m_8055_(belowPos);
            if (belowState.m_60783_(level, belowPos, Direction.UP)) {
                // When the landing spot holds a non-air block with a collision shape, the storm
                // rises by the shape's top height, e.g. 0.5 on a bottom slab.
                if (!level.m_46859_(blockpos)) {
                    BlockState state = level.m_8055_(blockpos);
                    VoxelShape shape = state.m_60812_(level, blockpos);
                    if (!shape.m_83281_()) {
                        yOffset = shape.m_83297_(Direction.Axis.Y);
                    }
                }
                foundGround = true;
                break;
            }
            blockpos = blockpos.m_7495_();
        } while (blockpos.m_123342_() >= Mth.m_14107_(minY) - 1);

        // Spawns only on the server, at the found block's y plus the collision offset.
        if (foundGround && !level.f_46443_) {
            Lightning_Storm_Entity lightning = new Lightning_Storm_Entity(
                    level,
                    x,
                    blockpos.m_123342_() + yOffset,
                    z,
                    rotation,
                    delay,
                    damage,
                    hpDamage,
                    owner, size
            );
            level.m_7967_(lightning);
        }
    }
}
