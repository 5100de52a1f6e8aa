// Stand-in for Forge (host): a type of fluid.
package net.minecraftforge.fluids;

public class FluidType {}
