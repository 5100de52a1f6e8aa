// Stand-in for Legendary Monsters: sends particles to the players around, from the server.
package net.miauczel.legendary_monsters.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ParticleUtils {
    public static void sendParticlesToServer(Level level, ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (level instanceof ServerLevel server) server.m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
    }
}
