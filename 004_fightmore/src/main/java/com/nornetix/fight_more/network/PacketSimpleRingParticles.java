/*
 * Captures an entity's position at half its bounding height and its yaw, sends these with a spawn
 * interval and a generation count, and on the client plays a timed series of paired ring particles
 * that step forward along the captured facing. The buffer constructor must read three doubles, a
 * float and two ints in exactly the order encode writes them. Each handled packet creates its own
 * ParticleScheduler, which registers itself on the Forge bus, counts client tick END phases,
 * spawns one generation every interval ticks and unregisters on the first tick after its last
 * generation.
 */
package com.nornetix.fight_more.network;

import com.github.L_Ender.cataclysm.client.particle.RingParticle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

public class PacketSimpleRingParticles {

    private final Vec3 initialPosition;
    private final float initialYaw;
    private final int intervalTicks; // 生成间隔(tick)
    private final int totalGenerations; // 总生成次数

    public PacketSimpleRingParticles(Entity entity, int intervalTicks, int totalGenerations) {
        // Adding half the entity's height puts the rings at the middle of its body rather than at
        // its feet.
        this.initialPosition = new Vec3(
                entity.m_20185_(),
                entity.m_20186_() + entity.m_20206_() / 2,
                entity.m_20189_()
        );
        this.initialYaw = entity.m_146908_();
        this.intervalTicks = intervalTicks;
        this.totalGenerations = totalGenerations;
    }

    /**
     * Reads must mirror encode field by field; any reordering corrupts every value that follows.
     */
    public PacketSimpleRingParticles(FriendlyByteBuf buf) {
        this.initialPosition = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        this.initialYaw = buf.readFloat();
        this.intervalTicks = buf.readInt();
        this.totalGenerations = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(initialPosition.f_82479_);
        buf.writeDouble(initialPosition.f_82480_);
        buf.writeDouble(initialPosition.f_82481_);
        buf.writeFloat(initialYaw);
        buf.writeInt(intervalTicks);
        buf.writeInt(totalGenerations);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The work runs on the main thread, and the reception-side check keeps the client-only
        // scheduler off the server.
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getDirection().getReceptionSide().isClient()) {
                ClientHandler.scheduleParticles(initialPosition, initialYaw, intervalTicks, totalGenerations);
            }
        });
        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    private static class ClientHandler {
        private static void scheduleParticles(Vec3 pos, float yaw, int interval, int maxGens) {
            // The instance is not stored; the event bus registration in its constructor keeps it
            // alive until it unregisters itself.
            new ParticleScheduler(pos, yaw, interval, maxGens);
        }

        private static class ParticleScheduler {
            private final Vec3 initialPosition;
            private final float initialYaw;
            private final int interval;
            private final int maxGenerations;
            /**
             * Both counters start at zero, so generation 0 spawns at the initial position.
             */
            private int currentGeneration;
            private int ticksElapsed;

            ParticleScheduler(Vec3 initialPosition, float initialYaw, int interval, int maxGenerations) {
                this.initialPosition = initialPosition;
                this.initialYaw = initialYaw;
                this.interval = interval;
                this.maxGenerations = maxGenerations;
                MinecraftForge.EVENT_BUS.register(this);
            }

            @SubscribeEvent
            @OnlyIn(Dist.CLIENT)
            public void onClientTick(TickEvent.ClientTickEvent event) {
                // START phases are ignored so each tick counts once. Example: interval 2,
                // maxGenerations 3 spawns generations 0, 1 and 2 on END ticks 2, 4 and 6, then
                // unregisters on the next tick of either phase; a maxGenerations of 0 or less
                // unregisters on the first tick without spawning.
                if (event.phase != TickEvent.Phase.END || currentGeneration >= maxGenerations) {
                    if (currentGeneration >= maxGenerations) {
                        MinecraftForge.EVENT_BUS.unregister(this);
                    }
                    return;
                }

                // The pre-increment delays the first spawn by a full interval; an interval of 0 or
                // 1 spawns on every END tick.
                if (++ticksElapsed >= interval) {
                    spawnParticles(currentGeneration);
                    currentGeneration++;
                    ticksElapsed = 0;
                }
            }

            @OnlyIn(Dist.CLIENT)
            private void spawnParticles(int generation) {
                // With no client level loaded nothing spawns, but the caller still counts the
                // generation, so it is lost rather than retried.
                ClientLevel level = Minecraft.m_91087_().f_91073_;
                if (level == null) return;

                // 每次生成的位置根据生成次数向前移动
                float moveDistance = generation * 1.0f; // 每次移动1个方块
                // 0.017453292 converts degrees to radians, giving an offset of generation blocks
                // along the horizontal facing. Example: yaw 0 moves along +Z, so generation 3 is 3
                // blocks toward +Z; yaw 90 moves toward -X.
                Vec3 currentPos = this.initialPosition.m_82520_(
                        Mth.m_14031_(-this.initialYaw * 0.017453292F) * moveDistance,
                        0,
                        Mth.m_14089_(this.initialYaw * 0.017453292F) * moveDistance
                );

                // The two yaws are 180 degrees apart, so the pair of rings face opposite ways at
                // the same point.
                float yaw1 = (float) Math.toRadians(-initialYaw);
                float yaw2 = (float) Math.toRadians(-initialYaw + 180.0F);

                level.m_7106_(
                        new RingParticle.RingData(
                                yaw1,
                                0.0F,
                                20,
                                0.337F,
                                0.925F,
                                0.8F,
                                1.0F,
                                30.0F,
                                false,
                                RingParticle.EnumRingBehavior.GROW_THEN_SHRINK
                        ),
                        currentPos.f_82479_,
                        currentPos.f_82480_,
                        currentPos.f_82481_,
                        0,
                        0,
                        0
                );

                // Same ring settings and position as the first spawn; only the yaw differs.
                level.m_7106_(
                        new RingParticle.RingData(
                                yaw2,
                                0.0F,
                                20,
                                0.337F,
                                0.925F,
                                0.8F,
                                1.0F,
                                30.0F,
                                false,
                                RingParticle.EnumRingBehavior.GROW_THEN_SHRINK
                        ),
                        currentPos.f_82479_,
                        currentPos.f_82480_,
                        currentPos.f_82481_,
                        0,
                        0,
                        0
                );
            }
        }
    }
}
