// Stand-in for Minecraft (host): the vanilla attributes the code names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22281_ = new RangedAttribute("attribute.name.generic.attack_damage", 1.0, 0.0, 2048.0);
}
