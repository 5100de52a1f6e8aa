/*
 * A dust-style particle for GlowDustParticleOptions whose only change from its base class is that
 * m_6355_ returns one fixed constant; the nested Provider turns each spawn request into a new
 * instance, passing along the options and the single SpriteSet it was built with.
 */
package com.example.womalt.client.particle;

import com.example.womalt.particle.GlowDustParticleOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.DustParticleBase;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlowDustParticle extends DustParticleBase<GlowDustParticleOptions> {
    protected GlowDustParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd,
                               GlowDustParticleOptions options, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd, options, sprites);
    }

    @Override
    public int m_6355_(float pPartialTick) {
        return 15728880;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<GlowDustParticleOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(GlowDustParticleOptions type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new GlowDustParticle(level, x, y, z, xd, yd, zd, type, this.sprites);
        }
    }
}
