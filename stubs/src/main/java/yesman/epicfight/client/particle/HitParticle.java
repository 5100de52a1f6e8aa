// Stand-in for Epic Fight (client): a particle shown where a hit lands, its sprite following its age.
package yesman.epicfight.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public class HitParticle extends TextureSheetParticle {
    protected final SpriteSet animatedSprite;

    public HitParticle(ClientLevel level, double x, double y, double z, SpriteSet animatedSprite) {
        super(level, x, y, z);
        this.animatedSprite = animatedSprite;
    }

    @Override
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107430_; }
}
