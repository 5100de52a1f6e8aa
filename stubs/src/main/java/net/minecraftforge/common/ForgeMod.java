// Stand-in for Forge (host): the attributes Forge adds.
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
}
