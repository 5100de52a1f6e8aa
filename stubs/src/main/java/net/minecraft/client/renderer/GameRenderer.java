// Stand-in for Minecraft (client): the game renderer, which holds the shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance PARTICLE_SHADER = new ShaderInstance("particle");

    /** getParticleShader. */
    public static ShaderInstance m_172829_() { return PARTICLE_SHADER; }
}
