// Stand-in for Minecraft (host): the vanilla attributes the code names.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Attribute f_22281_ = Registry.m_122965_(BuiltInRegistries.f_256951_, new ResourceLocation("generic.attack_damage"),
            new RangedAttribute("attribute.name.generic.attack_damage", 2.0D, 0.0D, 2048.0D));
    public static final Attribute f_22276_ = Registry.m_122965_(BuiltInRegistries.f_256951_, new ResourceLocation("generic.max_health"),
            new RangedAttribute("attribute.name.generic.max_health", 20.0D, 1.0D, 1024.0D));
    public static final Attribute f_22279_ = Registry.m_122965_(BuiltInRegistries.f_256951_, new ResourceLocation("generic.movement_speed"),
            new RangedAttribute("attribute.name.generic.movement_speed", 0.7D, 0.0D, 1024.0D));
}
