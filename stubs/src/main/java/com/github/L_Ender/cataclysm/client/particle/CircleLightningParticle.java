// Stand-in for L_Ender's Cataclysm: the circling lightning particle's options (a colour).
package com.github.L_Ender.cataclysm.client.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class CircleLightningParticle {
    public record CircleData(int r, int g, int b) implements ParticleOptions {
        @Override
        public ParticleType<?> m_6012_() { return null; }
    }
}
