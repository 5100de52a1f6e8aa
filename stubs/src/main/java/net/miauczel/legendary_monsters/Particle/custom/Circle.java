// Stand-in for Legendary Monsters: the ring particle's options.
package net.miauczel.legendary_monsters.Particle.custom;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class Circle {
    public enum EnumRingBehavior { SHRINK, GROW, CONSTANT, GROW_THEN_SHRINK }

    public record RingData(float yaw, float pitch, int duration, float r, float g, float b, float a, float scale, boolean facesCamera, EnumRingBehavior behavior) implements ParticleOptions {
        /**
         * getType gives null in this stub, unlike Minecraft's particle options, which give their
         * registered particle type.
         */
        @Override
        public ParticleType<?> m_6012_() { return null; }
    }
}
