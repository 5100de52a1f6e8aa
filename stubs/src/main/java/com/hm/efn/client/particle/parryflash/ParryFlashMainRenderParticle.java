// Stand-in for Epic Fight: Nightfall (client): the main flash of a parry, a short-lived hit particle.
package com.hm.efn.client.particle.parryflash;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;
import yesman.epicfight.client.particle.HitParticle;

public class ParryFlashMainRenderParticle extends HitParticle {
    public ParryFlashMainRenderParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z, sprites);
        this.f_107225_ = 4;
    }
}
