/*
 * Holds the two paladin gem skills that KeyActionHandler calls on the server. Key A plays an Epic
 * Fight animation, then after a delay of 10 through DelayTaskUtil fires a ring of phantom daggers
 * tied to the Epic Fight target, with a sound and particles. Key B plays another animation and,
 * after a delay of 4, lays out twelve radial zigzag lines of soul blades. Both pass the held
 * stack's item to m_41524_ at the key press. The blade path runs castZigzagBlade, then
 * strikeZigzagXBlades, then spawnBlade, which searches a short column for ground and spawns
 * nothing when it finds none.
 */
package com.nornetix.fight_more.skills;

import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.miauczel.legendary_monsters.Particle.ModParticles;
import net.miauczel.legendary_monsters.Particle.custom.Circle;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity.FallingSoulBladeEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity.SoulBladeEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.ThrownPhantomDaggerEntity;
import net.miauczel.legendary_monsters.entity.ModEntities;
import net.miauczel.legendary_monsters.util.BlockUtils;
import net.miauczel.legendary_monsters.util.ParticleUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsRuine;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillPaladin {
    public static void paladinKeyA(ServerPlayer player, ItemStack stack) {
        //千刀斩
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsRuine.RUINE_EXPIATION , 0.0F);
        }
        // The delayed task uses the captured player, not the lambda's p, so the dagger ring
        // appears only once the delay of 10 has passed.
        DelayTaskUtil.delayTask(player, 10, p -> {
            castDaggerSpread(player, 6);
        });
        // This runs at the key press; castDaggerSpread makes its own m_41524_ call, with 120, when
        // the delayed task fires.
        player.m_36335_().m_41524_(stack.m_41720_(), 160);
    }

    public static void paladinKeyB(ServerPlayer player, ItemStack stack) {
        //英雄
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsHerrscher.GESETZ_WIDERSTAND , 1.2F);
        }
        DelayTaskUtil.delayTask(player, 4, p -> {
            castZigzagBlade(player, 20F);
        });

        player.m_36335_().m_41524_(stack.m_41720_(), 200);
    }

    /**
     * 释放幻影匕首特技效果
     */
    public static void castDaggerSpread(Player player, int daggerCount) {
        Level level = player.m_9236_();

        // Because castDaggerSpread runs from the delayed task, this passes the m_21205_ item held
        // at that moment, which can differ from the stack paladinKeyA used.
        player.m_36335_().m_41524_(player.m_21205_().m_41720_(), 120);
        //锁定目标

        LivingEntity lockedTarget = null;
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (patch != null) {
            lockedTarget = patch.getTarget();
        }

        // Without a locked Epic Fight target no daggers spawn, but the sound and both particle
        // layers below still play.
        if (lockedTarget != null) {
            for (int i = 0; i < daggerCount; i++) {
                // daggerCount / 2 is integer division: 6 gives a step of PI/3, so the six daggers
                // sit 60 degrees apart around a full circle. An odd count such as 5 gives 5/2 = 2,
                // a step of PI/2, so the fifth dagger lands on the first dagger's angle.
                float angle = i * (float) Math.PI / (daggerCount / 2);
                // Spawn points lie one block out from the player on the ring, a fifth of m_20206_
                // above m_20186_.
                double sx = player.m_20185_() + Mth.m_14089_(angle);
                double sy = player.m_20186_() + player.m_20206_() * 0.2;
                double sz = player.m_20189_() + Mth.m_14031_(angle);

                ThrownPhantomDaggerEntity dagger = new ThrownPhantomDaggerEntity(ModEntities.THROWN_PHANTOM_DAGGER.get(), player.m_9236_());
                dagger.m_5602_(player);
                dagger.setReturnEntity(lockedTarget);
                dagger.setDamage(8f);
                //返回刷新时间
                int returnTick = 10;
                dagger.setReturnTick(returnTick);
                // The fourth argument grows by 11.25 per dagger and does not depend on angle. The
                // outward direction comes from the m_6686_ call, whose x and z use the same two
                // Mth terms as the spawn offset, so each dagger moves away along its own spoke.
                dagger.m_7678_(sx, sy, sz, i * 11.25f, player.m_146909_());
                // 设置飞出去的初速度（控制它飞多远）
                float speed = 0.7f; // 速度可以调慢点，比如 0.3 ~ 0.5
                dagger.m_6686_(Mth.m_14089_(angle), 0, Mth.m_14031_(angle), speed, 1.0f);
                player.m_9236_().m_7967_(dagger);
            }
        }

        // 第一层：圆环扩散
        level.m_5594_(null, BlockUtils.blockPosVec3(player.m_20182_()), SoundEvents.f_12558_, SoundSource.PLAYERS, 1F, 1.0F);
        Circle.RingData ringData = new Circle.RingData(0F, (float) (Math.PI / 2F), 20, 0.2F, 0.75F, 0.8F, 1F, 70, false, Circle.EnumRingBehavior.GROW);
        // A single ring particle is sent a quarter block above the player's feet.
        ParticleUtils.sendParticlesToServer(level, ringData, player.m_20185_(), player.m_20186_() + 0.25, player.m_20189_(), 1, 0, 0, 0, 0);


        // 第二层：匕首发射式微型粒子
        for (int i = 0; i < 6; i++) {
            // Six particles sit 60 degrees apart, turned by 0.2*PI (36 degrees) from the dagger
            // angles, at radius 1.5 and one block up. This count is fixed and does not follow
            // daggerCount.
            float angle = i * (float) Math.PI * 2 / 6 + (float) (0.2 * Math.PI);
            ParticleUtils.sendParticlesToServer(player.m_9236_(), ModParticles.SOUL_SHOOT.get(), player.m_20185_() + Mth.m_14089_(angle) * 1.5, player.m_20186_() + 1F, player.m_20189_() + Mth.m_14031_(angle) * 1.5, 1, 0, 0, 0, 0);
        }
    }


    public static void castZigzagBlade(LivingEntity caster, float damage) {
        // Returns at once when the level's f_46443_ flag is set, so no blades are spawned there.
        if (caster.m_9236_().f_46443_) return;
        int rune = 12;
        double time = 1;
        boolean isFalling = true;
        float divider = 2F;
        int offset = 2;
        double amplitude = 2;
        // With rune 12 and divider 2 the spoke step is PI/6, giving twelve spokes 30 degrees
        // apart. Offset 2 and amplitude 2 make each spoke swing two blocks to one side for two
        // blades, then two blocks to the other.
        strikeZigzagXBlades(caster, rune, time, isFalling, damage, divider, offset, amplitude);
    }

    /**
     * 沿放射方向生成之字形排列的刀刃。
     *
     * @param caster    施法者
     * @param rune      刀刃路线数
     * @param time      相邻刀刃之间的延迟间隔
     * @param isFalling 是否使用下落刀刃
     * @param damage    伤害
     * @param divider   角度除数
     * @param offset    每次换向前的刀刃数
     * @param amplitude 之字形横向偏移
     */
    private static void strikeZigzagXBlades(LivingEntity caster, int rune, double time, boolean isFalling, float damage, float divider, int offset, double amplitude) {
        //外层循环，决定几条刀刃
        for (int i = 0; i < rune; i++) {
            //计算每条刀刃的发射角度
            float throwAngle = i * (float) Math.PI / (rune / divider);
            //计算垂直
            float perpX = -Mth.m_14031_(throwAngle);
            float perpZ = Mth.m_14089_(throwAngle);
            //生成刀刃
            for (int k = 0; k < 8; k++) {
                // Each spoke gets eight blades, at 1.25, 2.5 and so on up to 10 blocks out.
                double forward = 1.25 * (k + 1);
                // (k / offset) % 2 flips the side every offset blades. With offset 2, k 0-1 go to
                // +amplitude, 2-3 to -amplitude, 4-5 to + and 6-7 to -. An offset of 0 would throw
                // ArithmeticException from this integer division.
                int group = (k / offset) % 2;
                double lateral = amplitude * (group == 0 ? 1 : -1);

                double xOff = Mth.m_14089_(throwAngle) * forward + perpX * lateral;
                double zOff = Mth.m_14031_(throwAngle) * forward + perpZ * lateral;
                // Delay grows with distance, (int)(1 * (k+1)) = 1 to 8, so each spoke erupts
                // outward. A fractional time is truncated: 0.5 gives 0, 1, 1, 2 and so on.
                int delay = (int) (time * (k + 1));
                // Ground is searched from two blocks above the caster's feet down to about one
                // block below.
                spawnBlade(caster, caster.m_20185_() + xOff, caster.m_20189_() + zOff, caster.m_20186_(), caster.m_20186_() + 2, throwAngle, delay, isFalling, damage);
            }
        }
    }

    /**
     * Walks a MutableBlockPos down from maxY until the block beneath it passes the m_60783_ test
     * on its UP face; pos is then the first space above that block.
     */
    private static void spawnBlade(LivingEntity caster, double x, double z, double minY, double maxY, float rotation, int delay, boolean falling, float damage) {
        Level level = caster.m_9236_();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, maxY, z);
        double surfaceHeight = 0D;
        boolean found = false;
        // The do-while tests each position before stepping down. With the caster at y 64.0, maxY
        // is 66 and floor(minY) - 1 is 63, so positions 66, 65, 64 and 63 are tried.
        do {
            BlockPos down = pos.m_7495_();
            BlockState state = level.m_8055_(down);
            if (state.m_60783_(level, down, Direction.UP)) {
                // If that space holds a block, its shape's m_83297_ Y value is added so the blade
                // starts on top of it. An empty space or an empty shape leaves the offset at 0.
                if (!level.m_46859_(pos)) {
                    VoxelShape shape = level.m_8055_(pos).m_60812_(level, pos);
                    if (!shape.m_83281_()) surfaceHeight = shape.m_83297_(Direction.Axis.Y);
                }
                found = true;
                break;
            }
            pos = pos.m_122173_(Direction.DOWN);
        } while (pos.m_123342_() >= Mth.m_14107_(minY) - 1);

        // When no ground is found in that span, for instance over a pit, this point on the spoke
        // gets no blade, so a line can have gaps.
        if (found) {
            // falling picks FallingSoulBladeEntity; castZigzagBlade always passes true. Both
            // constructors get the same arguments.
            if (falling) {
                level.m_7967_(new FallingSoulBladeEntity(level, x, pos.m_123342_() + surfaceHeight, z, rotation, delay, caster, damage, false));
            } else {
                level.m_7967_(new SoulBladeEntity(level, x, pos.m_123342_() + surfaceHeight, z, rotation, delay, caster, damage, false));
            }
        }

    }
}
