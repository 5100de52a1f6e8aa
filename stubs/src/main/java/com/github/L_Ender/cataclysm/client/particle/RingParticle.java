// Stand-in for L_Ender's Cataclysm: the ring particle's options.
package com.github.L_Ender.cataclysm.client.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class RingParticle {
    public enum EnumRingBehavior { SHRINK, GROW, CONSTANT, GROW_THEN_SHRINK }

    /**
     * getType gives null in this stub, while Cataclysm's gives its registered ring particle type.
     */
    public record RingData(float yaw, float pitch, int duration, float r, float g, float b, float a, float scale, boolean facesCamera, EnumRingBehavior behavior) implements ParticleOptions {
        @Override
        public ParticleType<?> m_6012_() { return null; }
    }
}
