package com.nornetix.fight_more.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A falling cherry petal: a sprite picked from the set, moving with the given motion and a slow
 * fall, removed at the end of its life or once it lies on the ground.
 */
@OnlyIn(Dist.CLIENT)
public class CustomCherryParticle extends TextureSheetParticle {

    public CustomCherryParticle(ClientLevel world, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet) {
        super(world, x, y, z, dx, dy, dz);
        this.f_107215_ = dx;
        this.f_107216_ = dy;
        this.f_107217_ = dz;
        this.f_107226_ = 0.05F;
        this.f_107225_ = 200;
        this.f_107663_ = 0.1F;
        this.m_108335_(spriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // A petal that has stopped falling lies on the ground.
        if (this.f_107218_) {
            this.m_107274_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
}
