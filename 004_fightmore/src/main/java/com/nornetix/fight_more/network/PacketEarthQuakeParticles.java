/*
 * Server-to-client message that draws a ring of debris around a block position. encode writes the
 * position, the block of the given state and a radius, and the buffer constructor reads them back.
 * On the client, handleClient places 80 points on a circle of that radius and spawns two particles
 * at each point.
 */
package com.nornetix.fight_more.network;

import com.github.L_Ender.cataclysm.init.ModParticle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class PacketEarthQuakeParticles {
    private final BlockPos pos;
    private final BlockState blockState;
    private final double radius;

    public PacketEarthQuakeParticles(BlockPos pos, BlockState blockState, double radius) {
        this.pos = pos;
        this.blockState = blockState;
        this.radius = radius;
    }

    public PacketEarthQuakeParticles(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        // Only the block is sent, so the client works with that block's default state.
        this.blockState = buf.m_236816_(BuiltInRegistries.f_256975_).m_49966_();
        this.radius = buf.readDouble();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_236818_(BuiltInRegistries.f_256975_, blockState.m_60734_());
        buf.writeDouble(radius);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The work is queued to the main thread, and the client path runs only when the packet
            // arrived on the client.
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

        // radius * 4 only divides the angle step, and the loop count stays at 80 whatever the
        // radius.
        double numberOfParticles = radius * 4;
        for (double i = 0; i < 80; i++) {
            // Points are measured from the block's integer coordinates, which is its corner and
            // not its centre, and they sit 0.15 above its base.
            double d0 = pos.m_123341_() + this.radius * Mth.m_14031_((float) (i / numberOfParticles * 360));
            double d1 = pos.m_123342_() + 0.15;
            double d2 = pos.m_123343_() + this.radius * Mth.m_14089_((float) (i / numberOfParticles * 360));
            // Each point gets one random Gaussian velocity, scaled by 0.2, which both particles
            // spawned there share.
            double d3 = level.m_213780_().m_188583_() * 0.2D;
            double d4 = level.m_213780_().m_188583_() * 0.2D;
            double d5 = level.m_213780_().m_188583_() * 0.2D;

            level.m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, this.blockState), d0, d1, d2, d3, d4, d5);
            level.m_7106_(ModParticle.TRAP_FLAME.get(), d0, d1, d2, d3, d4, d5);
        }
    }
}
