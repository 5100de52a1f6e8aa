// Stand-in for Minecraft (host): the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class Fluids {
    /**
     * This field and the last each get a new FluidType of their own here; in Forge, each vanilla
     * fluid has a fluid type that Forge registers.
     */
    public static final Fluid f_76191_ = new Fluid(new FluidType());
    public static final Fluid f_76193_ = new Fluid(ForgeMod.WATER_TYPE.get());
    public static final Fluid f_76195_ = new Fluid(new FluidType());
}
