package com.nornetix.fight_more.skills;

import com.github.L_Ender.cataclysm.entity.projectile.Tidal_Tentacle_Entity;
import com.github.L_Ender.cataclysm.init.ModEntities;
import com.github.L_Ender.cataclysm.init.ModSounds;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;
import com.nornetix.fight_more.effect.IMFModEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import reascer.wom.gameasset.animations.weapons.AnimsNapoleon;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Gem skills for the "sea" gem, dropped by the Leviathan: key A sends a tidal tentacle at the
 * nearest target, key B calls the tide (TIDECALLER), which sends one every 20 ticks.
 */
public class GemSkillSea {
    public static void seaKeyA(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsNapoleon.NAPOLEON_WATERLOW_SHOOT, 0.0F);
        }
        Entity target = findClosestValid(player);
        if (target != null) {
            launchTentacleAt(player, target);
        }
        player.m_36335_().m_41524_(stack.m_41720_(), 100);
    }

    public static void seaKeyB(ServerPlayer player, ItemStack stack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(EFNGreatSwordAnimations.NG_GREATSWORD_CHARG1MAX_SECOND, 0.0F);
        }
        // 200 ticks of the tide: ten tentacles at most.
        player.m_7292_(new MobEffectInstance(IMFModEffects.TIDECALLER.get(), 200, 0));
        player.m_36335_().m_41524_(stack.m_41720_(), 600);
    }

    /**
     * The nearest living entity within 16 blocks that is alive, not the player nor its ally, and
     * in the player's sight; null when there is none.
     */
    public static LivingEntity findClosestValid(Player player) {
        LivingEntity closest = null;
        double best = 16.0D * 16.0D;
        for (LivingEntity entity : player.m_9236_().m_6443_(LivingEntity.class, player.m_20191_().m_82400_(16.0D),
                e -> e != player && e.m_6084_() && !player.m_7307_(e) && player.m_142582_(e))) {
            double distance = player.m_20280_(entity);
            if (distance <= best) {
                best = distance;
                closest = entity;
            }
        }
        return closest;
    }

    /** Sends a tidal tentacle from the player's chest at the target. */
    public static void launchTentacleAt(Player player, Entity target) {
        Level level = player.m_9236_();
        if (level.f_46443_) return;
        Tidal_Tentacle_Entity tentacle = new Tidal_Tentacle_Entity(ModEntities.TIDAL_TENTACLE.get(), level);
        tentacle.setCreatorEntityUUID(player.m_20148_());
        tentacle.setFromEntityID(player.m_19879_());
        tentacle.setToEntityID(target.m_19879_());
        tentacle.m_6034_(player.m_20185_(), player.m_20186_() + player.m_20206_() * 0.5D, player.m_20189_());
        level.m_7967_(tentacle);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ModSounds.HEAVY_SMASH.get(), SoundSource.PLAYERS, 0.6F, 1.2F);
    }
}
