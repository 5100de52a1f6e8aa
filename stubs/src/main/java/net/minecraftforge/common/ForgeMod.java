// Stand-in for Forge (host): the attributes Forge adds.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;

import java.util.function.Supplier;

public class ForgeMod {
    private static final Attribute GRAVITY = new Attribute(0.08D);

    public static final Supplier<Attribute> ENTITY_GRAVITY = () -> GRAVITY;
}
