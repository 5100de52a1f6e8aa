// Stand-in for Minecraft (client): a dust particle: coloured and sized by its options, living longer
// the bigger it is, its sprite following its age.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.DustParticleOptionsBase;

public class DustParticleBase<T extends DustParticleOptionsBase> extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected DustParticleBase(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, T options, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        this.f_107227_ = options.m_252837_().x();
        this.f_107228_ = options.m_252837_().y();
        this.f_107229_ = options.m_252837_().z();
        this.f_107663_ *= options.m_175813_();
        this.f_107225_ = Math.max(1, (int) (20 * options.m_175813_()));
        m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107430_; }

    @Override
    public void m_5989_() {
        super.m_5989_();
        m_108339_(sprites);
    }
}
