// Stand-in for Minecraft (host): a particle type that is its own options.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.network.FriendlyByteBuf;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public SimpleParticleType m_5739_(ParticleType<SimpleParticleType> type, com.mojang.brigadier.StringReader reader) {
            return (SimpleParticleType) type;
        }

        @Override
        public SimpleParticleType m_6507_(ParticleType<SimpleParticleType> type, FriendlyByteBuf buf) {
            return (SimpleParticleType) type;
        }
    };

    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter, DESERIALIZER);
    }

    /**
     * An empty anonymous codec; Minecraft's is a unit codec that always yields this type.
     */
    private final Codec<SimpleParticleType> codec = new Codec<>() {};

    @Override
    public SimpleParticleType m_6012_() { return this; }

    /** codec. */
    @Override
    public Codec<SimpleParticleType> m_7652_() { return codec; }
}
