// Stand-in for Minecraft (client): how a particle is drawn: begin sets the draw state and starts the buffer, end draws it.
package net.minecraft.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
    /** PARTICLE_SHEET_OPAQUE. */
    ParticleRenderType f_107430_ = sheet("PARTICLE_SHEET_OPAQUE");
    /** PARTICLE_SHEET_LIT. */
    ParticleRenderType f_107432_ = sheet("PARTICLE_SHEET_LIT");

    /** begin. */
    void m_6505_(BufferBuilder builder, TextureManager textureManager);

    /** end. */
    void m_6294_(Tesselator tesselator);

    /** A sheet of the particle atlas drawn without blending, writing depth. */
    private static ParticleRenderType sheet(String name) {
        return new ParticleRenderType() {
            @Override
            public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
                RenderSystem.depthMask(true);
                RenderSystem.disableBlend();
                RenderSystem.setShader(GameRenderer::m_172829_);
                RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
                builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
            }

            @Override
            public void m_6294_(Tesselator tesselator) { tesselator.m_85914_(); }

            @Override
            public String toString() { return name; }
        };
    }
}
