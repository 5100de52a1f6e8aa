/*
 * Server-to-client message that draws an anchor lightning effect at a point. The server fills the
 * fields, encode writes them and the buffer constructor reads them back in the same order. On the
 * client, handle queues the work and passes the values to ClientHandler. ClientHandler spawns an
 * optional lightning explosion, a ring of dust pillars textured from the ground block, and two
 * circling lightning particles.
 */
package com.nornetix.fight_more.network;

import com.github.L_Ender.cataclysm.client.particle.CircleLightningParticle;
import com.github.L_Ender.cataclysm.init.ModParticle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkEvent;

public class PacketAnchorLightningParticles {

    private final double x;
    private final double y;
    private final double z;
    private final float yRot;
    /**
     * Only the block is sent, and the receiving side rebuilds its default state, so any property
     * values of the sender's state are lost.
     */
    private final BlockState groundBlock;
    /**
     * Sets how many dust pillars make up the ring and is also the divisor of the angle step; zero
     * or less skips the ring loop entirely.
     */
    private final int particleCount;
    private final boolean isExplosion;

    // 服务端使用的构造函数
    public PacketAnchorLightningParticles(double x, double y, double z, float yRot, BlockState groundBlock, int particleCount, boolean isExplosion) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.groundBlock = groundBlock;
        this.particleCount = particleCount;
        this.isExplosion = isExplosion;
    }

    // 客户端解码使用的构造函数
    public PacketAnchorLightningParticles(FriendlyByteBuf buf) {
        // Fields are read in exactly the order encode writes them, so changing one side without
        // the other misaligns every later field.
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yRot = buf.readFloat();
        // 将 Block 的 ID 读出来，并转换回默认的 BlockState
        this.groundBlock = buf.m_236816_(BuiltInRegistries.f_256975_).m_49966_();
        this.particleCount = buf.readInt();
        this.isExplosion = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(yRot);
        // 传输 Block ID
        buf.m_236818_(BuiltInRegistries.f_256975_, groundBlock.m_60734_());
        buf.writeInt(particleCount);
        buf.writeBoolean(isExplosion);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 确保此包仅在客户端运行
            if (ctx.get().getDirection().getReceptionSide().isClient()) {
                // 将逻辑转发给分离的静态内部类处理
                ClientHandler.spawnParticles(x, y, z, yRot, groundBlock, particleCount, isExplosion);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * 客户端专属逻辑处理类
     * 注解确保了在服务端加载此代码路径时不会导致崩溃
     */
    @OnlyIn(Dist.CLIENT)
    private static class ClientHandler {
        static void spawnParticles(double x, double y, double z, float yRot, BlockState groundBlock, int particleCount, boolean isExplosion) {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // Outside a loaded world there is no client level, and then nothing is drawn.
            if (level == null) return;

            // 初次闪电爆炸
            if (isExplosion && ModParticle.LIGHTNING_EXPLODE != null) {
                // 利用当前客户端的 level 直接调用 addParticle，免去转换
                level.m_7106_(ModParticle.LIGHTNING_EXPLODE.get(), x, y + 0.03, z, 0, 0, 0);
            }

            // 地面破裂尘埃粒子
            if (!groundBlock.m_60795_() && ModParticle.DUST_PILLAR != null) {
                for (int i = 0; i < particleCount; i++) {
                    // 0.017453292 converts degrees to radians. With yRot 0 and particleCount 4, i
                    // runs from 0 to 3 and gives 0, 90, 180 and 270 degrees. At i = 1, sin is 1
                    // and cos is 0, so that pillar lands 1.5 blocks along +x from the centre.
                    float angle = 0.017453292F * (yRot + i * 360F / particleCount);
                    double extraX = 1.5D * Mth.m_14031_(angle);
                    double extraZ = 1.5D * Mth.m_14089_(angle);
                    // Each pillar drifts with a small random Gaussian velocity on every axis,
                    // scaled by 0.07.
                    level.m_7106_(
                            new BlockParticleOption(ModParticle.DUST_PILLAR.get(), groundBlock),
                            x + extraX, y + 0.3D, z + extraZ,
                            level.f_46441_.m_188583_() * 0.07D,
                            level.f_46441_.m_188583_() * 0.07D,
                            level.f_46441_.m_188583_() * 0.07D
                    );
                }
            }

            // 缭绕闪电特效粒子
            for (int i = 0; i < 2; i++) {
                // The last three arguments sit in the velocity slots but are computed as points: x
                // and z within 1.5 of the centre either way, and y from 0.03 to just under 2.03
                // above it.
                level.m_7106_(
                        new CircleLightningParticle.CircleData(143, 241, 215),
                        x, y + 0.03, z,
                        x + (level.f_46441_.m_188501_() - 0.5F) * 3.0F,
                        y + 0.03 + level.f_46441_.m_188501_() * 2.0F,
                        z + (level.f_46441_.m_188501_() - 0.5F) * 3.0F
                );
            }
        }
    }
}
