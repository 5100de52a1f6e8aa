/*
 * A client-only hit particle that shows a short cut sprite at a random slant. The constructor sets
 * its starting values and picks a random angle. m_5989_ counts ticks until f_107225_ and then ends
 * the particle. Provider builds one particle per spawn request, and a non-zero xSpeed replaces the
 * angle in degrees while a non-zero ySpeed replaces f_107663_.
 */
package com.nornetix.fight_more.client.particle;

import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import yesman.epicfight.client.particle.HitParticle;

@OnlyIn(Dist.CLIENT)
public class SharpCutParticle2 extends HitParticle {

    public SharpCutParticle2(ClientLevel world, double x, double y, double z, SpriteSet animatedSprite) {
        super(world, x, y, z, animatedSprite);
        this.f_107227_ = 1.0F;
        this.f_107228_ = 1.0F;
        this.f_107229_ = 1.0F;
        this.f_107663_ = 1.7F;
        // With f_107225_ at 7, m_5989_ ends the particle on its eighth call if f_107224_ starts at
        // 0, because the check uses the value before the increment.
        this.f_107225_ = 7;

        this.m_108339_(animatedSprite);

        // The base is 45° plus a spread from -22.5° to +22.5°, and half the time 180° more; for
        // example, nextFloat 0.5 and nextBoolean false give 225°, about 3.93 rad.
        Random rand = new Random();
        // 随机倾斜角（±22.5°）
        // 随机左右反转
        float angle = (float) Math.toRadians(45f + (rand.nextFloat() - 0.5f) * 45f
                + (rand.nextBoolean() ? 0f : 180f));
        this.f_107204_ = angle;
        this.f_107231_ = angle;
    }

    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(this.animatedSprite);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            SharpCutParticle2 particle = new SharpCutParticle2(worldIn, x, y, z, this.spriteSet);
            // A zero xSpeed keeps the random angle, so an exact 0° can't be requested; xSpeed 90
            // gives π/2 rad in both fields.
            if (xSpeed != 0) {
                particle.f_107204_ = (float) Math.toRadians(xSpeed);
                particle.f_107231_ = (float) Math.toRadians(xSpeed);
            }
            if (ySpeed != 0) {
                particle.f_107663_ = (float) ySpeed;
            }
            return particle;
        }
    }
}
