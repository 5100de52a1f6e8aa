// Stand-in for Forge (host): the attributes and the water fluid type Forge adds.
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import java.util.function.Supplier;

public class ForgeMod {
    private static final Attribute GRAVITY = Registry.m_122965_(BuiltInRegistries.f_256951_, new ResourceLocation("forge", "entity_gravity"),
            new RangedAttribute("forge.entity_gravity", 0.08D, -8.0D, 8.0D));

    public static final Supplier<Attribute> ENTITY_GRAVITY = () -> GRAVITY;

    private static final Attribute SWIM = Registry.m_122965_(BuiltInRegistries.f_256951_, new ResourceLocation("forge", "swim_speed"),
            new RangedAttribute("forge.swim_speed", 1.0D, 0.0D, 1024.0D));

    public static final Supplier<Attribute> SWIM_SPEED = () -> SWIM;

    /**
     * Built with no properties given, unlike Forge, whose water type is built from properties that
     * describe water.
     */
    private static final net.minecraftforge.fluids.FluidType WATER = new net.minecraftforge.fluids.FluidType();

    public static final Supplier<net.minecraftforge.fluids.FluidType> WATER_TYPE = () -> WATER;
}
