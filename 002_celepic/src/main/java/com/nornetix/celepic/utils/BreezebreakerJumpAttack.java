package com.nornetix.celepic.utils;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;

import net.minecraft.world.entity.player.Player;

/**
 * The airborne Breezebreaker wheel hit of the jump node. Its caller spawns no visual, so the wheel
 * is spawned here.
 */
public class BreezebreakerJumpAttack {

    /**
     * Hurts the living entities around the player (its box inflated by 7.5, 7.5 and 3) with 1.4
     * times its attack damage and a short hidden Weakness, and spawns the wheel at the player.
     */
    public static void executeAttack(Player player) {
        BreezebreakerSlashAttack.hurtInBox(player, player.m_20191_().m_82377_(7.5D, 7.5D, 3.0D), 1.4F);
        CSEffectEntity wheel = CSEffectEntity.getEffectInstance(player, null, CSVisualTypes.BREEZEBREAKER_WHEEL.get(), 0.0D, 0.0D, 0.0D);
        player.m_9236_().m_7967_(wheel);
    }
}
