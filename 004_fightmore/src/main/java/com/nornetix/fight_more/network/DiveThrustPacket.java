package com.nornetix.fight_more.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class DiveThrustPacket {
    private final double strength;

    public DiveThrustPacket(double strength) {
        this.strength = strength;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(strength);
    }

    public static DiveThrustPacket decode(FriendlyByteBuf buf) {
        return new DiveThrustPacket(buf.readDouble());
    }

    public static void handle(DiveThrustPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A strength outside 0..1 (no more than the dive's own gravity of 1.0), or not a number, is refused.
            if (player == null || !player.m_20159_() || !(pkt.strength >= 0.0 && pkt.strength <= 1.0)) return;
            
            Entity vehicle = player.m_20202_();
            if (vehicle instanceof LivingEntity mount) {
                double currentVy = mount.m_20184_().m_7098_();
                // subtract strength to go deeper
                mount.m_20334_(mount.m_20184_().m_7096_(), currentVy - pkt.strength, mount.m_20184_().m_7094_());
                // Marking hurt syncs the new motion to the client
                mount.f_19864_ = true;
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
