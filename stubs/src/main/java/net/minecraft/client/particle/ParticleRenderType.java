// Stand-in for Minecraft (client): how a particle is drawn (which sheet, blended or not).
package net.minecraft.client.particle;

public class ParticleRenderType {
    /** PARTICLE_SHEET_OPAQUE. */
    public static final ParticleRenderType f_107430_ = new ParticleRenderType("PARTICLE_SHEET_OPAQUE");

    private final String name;

    private ParticleRenderType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
