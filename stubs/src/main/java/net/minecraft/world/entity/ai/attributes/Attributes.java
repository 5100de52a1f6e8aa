// Stand-in for Minecraft (host): the vanilla attributes the code names.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    /**
     * Defaults to 1.0 here, unlike Minecraft's 2.0 for attack damage.
     */
    public static final Attribute f_22281_ = register("generic.attack_damage", 1.0D, 0.0D, 2048.0D);
    public static final Attribute f_22276_ = register("generic.max_health", 20.0D, 1.0D, 1024.0D);
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.7D, 0.0D, 1024.0D);
    public static final Attribute f_22280_ = register("generic.flying_speed", 0.4D, 0.0D, 1024.0D);
    public static final Attribute f_22284_ = register("generic.armor", 0.0D, 0.0D, 30.0D);
    public static final Attribute f_22288_ = register("horse.jump_strength", 0.7D, 0.0D, 2.0D);

    private static Attribute register(String name, double value, double min, double max) {
        return Registry.m_122965_(BuiltInRegistries.f_256951_, new ResourceLocation(name), new RangedAttribute("attribute.name." + name, value, min, max));
    }
}
