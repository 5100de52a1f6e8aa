// Stand-in for Minecraft (client): a particle drawn as one square facing the camera, of a given size (0.2 unless set).
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_ = 0.2F;

    /** Host side: its size. */
    public float size() { return f_107663_; }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** render: the four corners of the square around the position, in the particle's colour and light. */
    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks) {
        int light = m_6355_(partialTicks);
        for (int corner = 0; corner < 4; corner++) {
            double dx = corner == 1 || corner == 2 ? f_107663_ : -f_107663_;
            double dy = corner < 2 ? -f_107663_ : f_107663_;
            consumer.m_5483_(f_107212_ + dx, f_107213_ + dy, f_107214_).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(light).m_5752_();
        }
    }
}
