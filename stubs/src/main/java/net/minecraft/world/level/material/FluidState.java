// Stand-in for Minecraft (host): the fluid at a block.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) { this.fluid = fluid; }

    /** getType. */
    public Fluid m_76152_() { return fluid; }

    /** is. */
    public boolean m_192917_(Fluid other) { return fluid == other; }
}
