// Stand-in for Celestisynth: particles sent from the server.
package com.aqutheseal.celestisynth.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ParticleUtil {
    /** Shows the particle at the position with the speed. */
    public static void sendParticle(Level level, ParticleOptions particle, Vec3 pos, Vec3 speed) {
        level.m_7106_(particle, pos.f_82479_, pos.f_82480_, pos.f_82481_, speed.f_82479_, speed.f_82480_, speed.f_82481_);
    }
}
