// Stand-in for Minecraft (client): a square particle showing a sprite of the particle sheet.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** pickSprite: one of the set at random. */
    protected void m_108335_(SpriteSet sprites) { f_108321_ = sprites.m_213979_(f_107223_); }

    /** Host side: the sprite it shows. */
    public TextureAtlasSprite sprite() { return f_108321_; }

    /** setSpriteFromAge. */
    public void m_108339_(SpriteSet sprites) {
        if (m_107276_()) f_108321_ = sprites.m_5819_(f_107224_, f_107225_);
    }
}
