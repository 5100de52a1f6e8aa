/*
 * Particle options for the glow cyan dust particle, reusing the dust base class's color and scale.
 * Three encodings build it. CODEC maps named color and scale fields. The deserializer's string
 * form parses a color, one space and a scale float. Its buffer form reads a color and then a
 * float. Every path ends in the public constructor, and the reported type is always the registered
 * GLOW_CYAN_DUST.
 */
package com.example.womalt.particle;

import com.example.womalt.registry.ModParticles;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.DustParticleOptionsBase;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.ExtraCodecs;

import org.joml.Vector3f;

public class GlowDustParticleOptions extends DustParticleOptionsBase {

    public static final Codec<GlowDustParticleOptions> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    ExtraCodecs.f_252432_.fieldOf("color").forGetter(p -> p.f_175800_),
                    Codec.FLOAT.fieldOf("scale").forGetter(p -> p.f_175801_)
            ).apply(instance, GlowDustParticleOptions::new)
    );

    public static final ParticleOptions.Deserializer<GlowDustParticleOptions> DESERIALIZER = new ParticleOptions.Deserializer<GlowDustParticleOptions>() {
        public GlowDustParticleOptions m_5739_(ParticleType<GlowDustParticleOptions> type, StringReader reader) throws CommandSyntaxException {
            Vector3f color = DustParticleOptionsBase.m_252853_(reader);
            // Exactly one space must separate color and scale; anything else makes expect throw
            // CommandSyntaxException.
            reader.expect(' ');
            float scale = reader.readFloat();
            return new GlowDustParticleOptions(color, scale);
        }

        public GlowDustParticleOptions m_6507_(ParticleType<GlowDustParticleOptions> type, FriendlyByteBuf buf) {
            // Java evaluates the arguments left to right, so the color is read from the buffer
            // before the scale float.
            return new GlowDustParticleOptions(DustParticleOptionsBase.m_253064_(buf), buf.readFloat());
        }
    };

    public GlowDustParticleOptions(Vector3f color, float scale) {
        super(color, scale);
    }

    @Override
    public ParticleType<GlowDustParticleOptions> m_6012_() {
        return ModParticles.GLOW_CYAN_DUST.get();
    }
}
