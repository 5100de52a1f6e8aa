// Stand-in for Minecraft (host): an attribute's base value on one entity.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public Attribute m_22099_() { return attribute; }

    public double m_22115_() { return baseValue; }

    public void m_22100_(double value) { baseValue = value; }

    public double m_22135_() { return baseValue; }
}
