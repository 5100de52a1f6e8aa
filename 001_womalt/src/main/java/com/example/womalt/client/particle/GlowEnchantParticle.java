/*
 * A textured particle that appears at its spawn point plus the given offset, then each tick slides
 * back toward the spawn point along that offset and sinks as it goes, until its lifetime runs out.
 * The constructor records the start point and offset in fields that the tick method reads back,
 * m_6257_ applies movement directly, and the Provider builds one particle per spawn from the
 * SpriteSet it holds.
 */
package com.example.womalt.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlowEnchantParticle extends TextureSheetParticle {
    /**
     * The spawn coordinates are kept apart from the moving position, because each tick recomputes
     * the position from these plus a scaled offset instead of adding steps.
     */
    private final double xStart;
    private final double yStart;
    private final double zStart;

    protected GlowEnchantParticle(ClientLevel level, double x, double y, double z, double xa, double ya, double za, SpriteSet sprites) {
        super(level, x, y, z);
        this.m_108335_(sprites);
        this.f_107215_ = xa;
        this.f_107216_ = ya;
        this.f_107217_ = za;
        this.xStart = x;
        this.yStart = y;
        this.zStart = z;

        // The visible position starts at the far end of the offset, and both sets of position
        // fields hold it, so the first frame has no earlier position to interpolate from.
        this.f_107209_ = x + xa;
        this.f_107210_ = y + ya;
        this.f_107211_ = z + za;
        this.f_107212_ = this.f_107209_;
        this.f_107213_ = this.f_107210_;
        this.f_107214_ = this.f_107211_;

        // With a random value of 0.5 this gives 0.1 * (0.25 + 0.2) = 0.045.
        this.f_107663_ = 0.1F * (this.f_107223_.m_188501_() * 0.5F + 0.2F);

        this.f_107227_ = 0.0F;
        this.f_107228_ = 1.0F;
        this.f_107229_ = 1.0F;

        this.f_107219_ = false;
        // The lifetime is 30 plus a whole number from 0 to 9, so 30 to 39 ticks.
        this.f_107225_ = (int)(Math.random() * 10.0D) + 30;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_6257_(double x, double y, double z) {
        this.m_107259_(this.m_107277_().m_82386_(x, y, z));
        this.m_107275_();
    }

    @Override
    public int m_6355_(float pPartialTick) {
        return 15728880;
    }

    @Override
    public void m_5989_() {
        // The last computed position is copied into the previous-position fields first, so
        // rendering can interpolate between the last tick and this one.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // The age is compared before it is incremented, so a particle with a lifetime of 30 gets
        // its final placement at age 30 and is removed on the tick after.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // f runs from 1 down to 0 as the age grows, and f1 equals (age/lifetime)^4. At age 15
            // of 30, f = 0.5 and f1 = 0.0625, so the particle sits halfway along the offset and
            // 0.075 below that line; at the last step it reaches the start point, 1.2 lower.
            float f = (float)this.f_107224_ / (float)this.f_107225_;
            f = 1.0F - f;

            float f1 = 1.0F - f;
            f1 = f1 * f1;
            f1 = f1 * f1;

            this.f_107212_ = this.xStart + this.f_107215_ * (double)f;
            this.f_107213_ = this.yStart + this.f_107216_ * (double)f - (double)(f1 * 1.2F);
            this.f_107214_ = this.zStart + this.f_107217_ * (double)f;

            this.m_107264_(this.f_107212_, this.f_107213_, this.f_107214_);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        public Provider(SpriteSet sprites) { this.sprites = sprites; }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xa, double ya, double za) {
            return new GlowEnchantParticle(level, x, y, z, xa, ya, za, this.sprites);
        }
    }
}
