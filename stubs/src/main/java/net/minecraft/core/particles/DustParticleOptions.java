// Stand-in for Minecraft (host): the options of a coloured dust particle.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions extends DustParticleOptionsBase {
    /** REDSTONE: red dust of scale 1. */
    public static final DustParticleOptions f_123656_ = new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 1.0F);

    public DustParticleOptions(Vector3f color, float scale) {
        super(color, scale);
    }

    @Override
    public ParticleType<?> m_6012_() { return ParticleTypes.f_123811_; }
}
