// Stand-in for Weapons of Minecraft (client): its slash hit particle, which needs no sprites.
package reascer.wom.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.core.particles.SimpleParticleType;

public class SharpSlashParticle extends Particle {
    SharpSlashParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    @Override
    public ParticleRenderType m_7556_() { return ParticleRenderType.f_107430_; }

    /** render: it draws nothing itself. */
    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks) {}

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new SharpSlashParticle(level, x, y, z);
        }
    }
}
