/*
 * Attaches dodge and parry reactions to a player's Epic Fight patch. tryRegisterMaster installs
 * two listeners under fixed UUIDs and records the player in a set, and tryUnregisterMaster removes
 * them by the same UUIDs. A successful dodge schedules an effect through DelayTaskUtil six ticks
 * later, while a parried incoming attack applies LIGHT_ABSORPTION at once.
 */
package com.nornetix.fight_more.utils;

import com.nornetix.fight_more.effect.IMFModEffects;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class EpicFightListenerUtil {
    /**
     * These fixed UUIDs are the listener keys. Adding and removing with the same pair is what lets
     * later calls find and replace these exact listeners.
     */
    private static final UUID DODGE_UUID = UUID.fromString("a1b9c3d4-e5f6-7890-abcd-ef1234567890");
    private static final UUID DAMAGE_UUID = UUID.fromString("b2c9d4e5-f6a7-8901-bcde-f12366678901");
    /**
     * Records the player UUIDs that have listeners installed. Only the register and unregister
     * methods below change it.
     */
    private static final Set<UUID> dodgeParryRegistered = new HashSet<>();


    public static void tryRegisterMaster(Player player) {
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player,PlayerPatch.class);
        if (patch == null) return;

        UUID uuid = player.m_20148_();
        // 先移除旧监听器，避免重复
        patch.getEventListener().removeListener(PlayerEventListener.EventType.DODGE_SUCCESS_EVENT, DODGE_UUID);
        patch.getEventListener().removeListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, DAMAGE_UUID);

        patch.getEventListener().addEventListener(PlayerEventListener.EventType.DODGE_SUCCESS_EVENT, DODGE_UUID, (dodgeEvent) -> {
            onDodgeSuccess(player);
        });

        patch.getEventListener().addEventListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, DAMAGE_UUID, (damageEvent) -> {
            // Only a parried attack triggers the reaction; ordinary hits taken are ignored.
            if (damageEvent.isParried()) {
                onParrySuccess(player);
            }
        });

        dodgeParryRegistered.add(uuid);
    }

    public static boolean isDodgeParryRegistered(Player player) {
        return dodgeParryRegistered.contains(player.m_20148_());
    }

    public static void tryUnregisterMaster(Player player) {
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player,PlayerPatch.class);
        // With no patch, the method returns before touching the set, so the player's UUID stays
        // recorded.
        if (patch == null) return;

        // 只移除特定ID的监听器
        patch.getEventListener().removeListener(PlayerEventListener.EventType.DODGE_SUCCESS_EVENT, DODGE_UUID);
        patch.getEventListener().removeListener(PlayerEventListener.EventType.TAKE_DAMAGE_EVENT_ATTACK, DAMAGE_UUID);

        dodgeParryRegistered.remove(player.m_20148_());
    }

    public static void onDodgeSuccess(Player player) {
        // 6游戏刻后增强攻击
        DelayTaskUtil.delayTask((ServerPlayer) player, 6, p -> {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60,1, false,false,true));
        });

    }

    public static void onParrySuccess(Player player) {
        // 格挡成功后施加光吸收效果
        player.m_7292_(new MobEffectInstance(IMFModEffects.LIGHT_ABSORPTION.get(), 100,4, false,false,true));
    }



}
