// Stand-in for Weapons of Minecraft (client): its cut hit particle.
package reascer.wom.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import yesman.epicfight.client.particle.HitParticle;

public class SharpCutParticle extends HitParticle {
    public SharpCutParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) { super(level, x, y, z, sprites); }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) { this.sprites = sprites; }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new SharpCutParticle(level, x, y, z, sprites);
        }
    }
}
