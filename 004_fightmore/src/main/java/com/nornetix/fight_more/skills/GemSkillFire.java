/*
 * Each key method plays an Epic Fight animation when the player has a PlayerPatch. It then
 * schedules the effect through DelayTaskUtil so the effect lands some ticks into that animation.
 * Finally it calls m_41524_ on the player's m_36335_ with the stack's item and a number: 120 for
 * key A, 200 for key B. Key A spawns flare bomb projectiles. Key B defers to flameSlam, which
 * shakes the screen, plays a sound, damages and ignites nearby entities, and sends earthquake
 * particles to the player and its trackers.
 */
package com.nornetix.fight_more.skills;

import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Flare_Bomb_Entity;
import com.github.L_Ender.cataclysm.init.ModEntities;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;
import com.nornetix.fight_more.network.ModNetwork;
import com.nornetix.fight_more.network.PacketEarthQuakeParticles;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Gem skills for the "fire" gem, dropped by Ignis: key A hurls a fan of flare bombs, key B slams
 * the ground in flames.
 */
public class GemSkillFire {
    public static void fireKeyA(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            // Without a PlayerPatch, only the animation is skipped; the bombs and the m_41524_
            // call still happen.
            playerpatch.playAnimationSynchronized(AnimsSolar.SOLAR_HORNO, 0.0F);
        }
        // Three bombs after 6 ticks: straight ahead and 15° to each side.
        DelayTaskUtil.delayTask(player, 6, p -> {
            for (int i = -1; i <= 1; i++) {
                Flare_Bomb_Entity bomb = new Flare_Bomb_Entity(ModEntities.FLARE_BOMB.get(), p.m_9236_(), p);
                // The third argument is the yaw plus i * 15, so i = -1, 0, 1 gives -15, 0 and +15
                // degrees around p's yaw. p's rotation and level are read when the task runs, not
                // at the key press.
                bomb.m_37251_(p, p.m_146909_(), p.m_146908_() + i * 15.0F, 0.0F, 1.2F, 1.0F);
                p.m_9236_().m_7967_(bomb);
            }
        });
        // This runs right after scheduling, so it happens before the delayed bombs exist.
        player.m_36335_().m_41524_(stack.m_41720_(), 120);
    }

    public static void fireKeyB(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO3, 0.0F);
        }
        // flameSlam runs 12 ticks later with the player that DelayTaskUtil passes back.
        DelayTaskUtil.delayTask(player, 12, GemSkillFire::flameSlam);
        player.m_36335_().m_41524_(stack.m_41720_(), 200);
    }

    /**
     * Every living entity within 5 blocks but the player and its allies takes twice the player's
     * attack plus 6 and burns for 8 seconds.
     */
    private static void flameSlam(ServerPlayer player) {
        Level world = player.m_9236_();
        double radius = 5.0D;
        ScreenShake_Entity.ScreenShake(world, player.m_20182_(), 20, 0.1f, 0, 20);
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5F, 1.0F);
        // The filter drops the player itself and any entity for which m_7307_ returns true.
        for (LivingEntity target : world.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(radius),
                e -> e != player && !player.m_7307_(e))) {
            // The attribute is cast to float before the doubling. An attack value of 5 gives 5 * 2
            // + 6 = 16 damage.
            target.m_6469_(world.m_269111_().m_269333_(player), (float) player.m_21133_(Attributes.f_22281_) * 2 + 6);
            target.m_20254_(8);
        }
        // The packet is built from the player's block position, the block state at m_7495_ of that
        // position, and the same 5.0 radius used for the damage search.
        ModNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new PacketEarthQuakeParticles(player.m_20183_(), world.m_8055_(player.m_20183_().m_7495_()), radius));
    }
}
