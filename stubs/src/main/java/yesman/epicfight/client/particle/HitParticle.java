// Stand-in for Epic Fight (client): a particle shown where a hit lands, a sprite of its set (kept) on the opaque sheet.
package yesman.epicfight.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public class HitParticle extends TextureSheetParticle {
    protected final SpriteSet animatedSprite;

    protected HitParticle(ClientLevel level, double x, double y, double z, SpriteSet animatedSprite) {
        super(level, x, y, z);
        this.animatedSprite = animatedSprite;
        m_108335_(animatedSprite);
    }

    @Override
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107430_; }
}
