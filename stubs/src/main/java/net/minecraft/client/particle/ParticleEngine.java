// Stand-in for Minecraft (client): the particle engine: the provider of each particle type (its own for the vanilla
// types the mods swap or drop), and the particles it made, ticked with the client and dropped once dead.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    protected ClientLevel f_107287_;

    /** Minecraft's providers: dust coloured and sized by its options; flame, enchant, portal, dragon breath and sculk soul a sprite of their type. */
    @SuppressWarnings("unchecked")
    public ParticleEngine() {
        m_107378_((ParticleType<DustParticleOptions>) (ParticleType<?>) ParticleTypes.f_123811_,
                sprites -> (options, level, x, y, z, xd, yd, zd) -> new DustParticleBase<>(level, x, y, z, xd, yd, zd, options, sprites));
        for (SimpleParticleType type : List.of(ParticleTypes.f_123744_, ParticleTypes.f_123809_, ParticleTypes.f_123760_, ParticleTypes.f_123799_, ParticleTypes.f_235898_)) {
            m_107378_(type, sprites -> (options, level, x, y, z, xd, yd, zd) -> new TextureSheetParticle(level, x, y, z, xd, yd, zd) {
                { m_108335_(sprites); }

                @Override
                public ParticleRenderType m_7556_() { return ParticleRenderType.f_107430_; }
            });
        }
    }

    /** setLevel: a new level starts with no particles. */
    public void m_107342_(ClientLevel level) {
        f_107287_ = level;
        particles.clear();
    }

    /** register: the provider made from the type's sprite set (one sprite named after the type). */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        TextureAtlasSprite sprite = new TextureAtlasSprite(BuiltInRegistries.f_257034_.m_7981_(type));
        providers.put(type, registration.m_107419_(new SpriteSet() {
            @Override
            public TextureAtlasSprite m_5819_(int age, int lifetime) { return sprite; }

            @Override
            public TextureAtlasSprite m_213979_(RandomSource random) { return sprite; }
        }));
    }

    /** register a provider that needs no sprites. */
    public <T extends ParticleOptions> void m_107381_(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    /** createParticle: made by the type's provider and kept; null when the type has no provider. */
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.m_6012_());
        if (provider == null) return null;
        Particle particle = provider.m_6966_(options, f_107287_, x, y, z, xd, yd, zd);
        if (particle != null) m_107344_(particle);
        return particle;
    }

    /** add. */
    public void m_107344_(Particle particle) { particles.add(particle); }

    /** tick: every particle ticks; the dead ones go. */
    public void m_107388_() {
        for (Particle particle : List.copyOf(particles)) {
            particle.m_5989_();
            if (!particle.m_107276_()) particles.remove(particle);
        }
    }

    /** Host side: the live particles, oldest first. */
    public List<Particle> getParticles() { return particles; }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
