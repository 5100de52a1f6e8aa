/*
 * Client-to-server request with an empty payload. When it arrives, the server gives the sending
 * player damage resistance and the SIN_STUN_IMMUNITY effect from EFNMobEffectRegistry, both for
 * CUTSCENE_DURATION ticks at amplifier CUTSCENE_RESISTANCE_LEVEL. encode writes nothing and decode
 * reads nothing, so the packet's arrival alone triggers the effects.
 */
package com.nornetix.fight_more.network;

import com.hm.efn.registries.EFNMobEffectRegistry;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.network.NetworkEvent;

/**
 * 客户端 → 服务端。
 * 给发送者赐予 2 秒（40 tick）的以下效果：
 *   1. MobEffects.DAMAGE_RESISTANCE 等级 10  → 伤害减免 100%
 *   2. SIN_STUN_IMMUNITY 等级 10            → 逝罪击晕免疫
 */
public class CutsceneResistancePacket {

    /** 效果持续 tick（20tick/秒 → 2秒） */
    private static final int CUTSCENE_DURATION = 40;
    /** 抗性等级 10（= 100% 伤害减免） */
    private static final int CUTSCENE_RESISTANCE_LEVEL = 9;

    public CutsceneResistancePacket() {}

    public void encode(FriendlyByteBuf buf) {}

    public static CutsceneResistancePacket decode(FriendlyByteBuf buf) {
        return new CutsceneResistancePacket();
    }

    public static void handle(CutsceneResistancePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The effects are applied inside enqueueWork, so they run on the server main thread and
        // not on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender gives no player unless a server-side player sent the packet, and then
            // nothing is applied; both effects are added with ambient false, particles hidden and
            // the icon shown.
            if (player == null) return;

            // 1. 伤害减免 100%（Damage Resistance Lv.10）
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19606_,
                    CUTSCENE_DURATION,
                    CUTSCENE_RESISTANCE_LEVEL,
                    false, false, true
            ));

            // 2. 逝罪击晕免疫（SIN_STUN_IMMUNITY Lv.10）
            player.m_7292_(new MobEffectInstance(
                    EFNMobEffectRegistry.SIN_STUN_IMMUNITY.get(),
                    CUTSCENE_DURATION,
                    CUTSCENE_RESISTANCE_LEVEL,
                    false, false, true
            ));
        });
        ctx.get().setPacketHandled(true);
    }
}
