/*
 * Server-to-client message that carries a centre point and a radius. On the client, handleClient
 * scatters 140 particles of one type over a disc of that radius, 0.3 above the centre, each
 * drifting slowly up or down. encode writes x, y, z and radius, and the buffer constructor reads
 * them in that order.
 */
package com.nornetix.fight_more.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class PacketMassEffectParticles {
    private final Vec3 position;
    private final float radius;

    public PacketMassEffectParticles(Vec3 position, float radius) {
        this.position = position;
        this.radius = radius;
    }

    public PacketMassEffectParticles(FriendlyByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the three reads fill x, y and z
        // in the order encode wrote them.
        this.position = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        this.radius = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(position.f_82479_);
        buf.writeDouble(position.f_82480_);
        buf.writeDouble(position.f_82481_);
        buf.writeFloat(radius);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getDirection().getReceptionSide().isClient()) {
                handleClient();
            }
        });
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private void handleClient() {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;

        // Spawn particles on the client, spread uniformly over a disc of the given radius
        for (int j = 0; j < 140; j++) {
            float angle = (float) (Math.random() * 2.0D * Math.PI);
            // The square root keeps the density even per unit of area. A random value of 0.25
            // gives half the radius, and a quarter of the disc's area lies within half its radius.
            double distance = Math.sqrt(Math.random()) * radius;
            
            double extraX = this.position.f_82479_ + (distance * Mth.m_14089_(angle));
            double extraY = this.position.f_82480_ + 0.3F;
            double extraZ = this.position.f_82481_ + (distance * Mth.m_14031_(angle));
            
            // Only the vertical velocity is random, a Gaussian scaled by 0.04, and the horizontal
            // speed is zero.
            level.m_7106_(ParticleTypes.f_235898_, extraX, extraY, extraZ, 0, level.f_46441_.m_188583_() * 0.04D, 0);
        }
    }
}
