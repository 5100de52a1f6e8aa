package com.nornetix.celepic.network;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: shows the chant "chant.celestisynth.<id>" on the local player, in the given
 * ARGB colour, for the given number of ticks.
 */
public class ChantMessagePacket {
    private final String id;
    private final int ticks;
    private final int argbColor;

    public ChantMessagePacket(String id, int ticks, int argbColor) {
        this.id = id;
        this.ticks = ticks;
        this.argbColor = argbColor;
    }

    public ChantMessagePacket(FriendlyByteBuf buf) {
        this(buf.m_130277_(), buf.readInt(), buf.readInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(id);
        buf.writeInt(ticks);
        buf.writeInt(argbColor);
    }

    public static void handle(ChantMessagePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Celestisynth's client player carries the chant; its mark is set to minus the ticks.
            PlayerMixinSupport player = (PlayerMixinSupport) Minecraft.m_91087_().f_91074_;
            player.setChantMark(-msg.ticks);
            player.setChantColor(msg.argbColor);
            player.setChantMessage("chant.celestisynth." + msg.id);
        });
        ctx.get().setPacketHandled(true);
    }
}
