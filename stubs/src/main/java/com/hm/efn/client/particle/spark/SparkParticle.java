// Stand-in for Epic Fight: Nightfall (client): a spark thrown from a hit: it flies with its speed, falls
// by its physics type and fades as it ages.
package com.hm.efn.client.particle.spark;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;

public class SparkParticle extends TextureSheetParticle {
    public SparkParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, PhysicsType physicsType) {
        super(level, x, y, z, xd, yd, zd);
        this.f_107226_ = physicsType == PhysicsType.GRAVITY ? 1.0F : 0.0F;
        this.f_107225_ = 10;
    }

    @Override
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107430_; }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.f_107230_ = 1.0F - (float) f_107224_ / f_107225_;
    }

    public enum PhysicsType { FLOAT, GRAVITY }
}
