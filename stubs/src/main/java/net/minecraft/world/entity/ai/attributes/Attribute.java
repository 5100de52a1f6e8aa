// Stand-in for Minecraft (host): an attribute, named by its description id, with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public String m_22087_() { return descriptionId; }

    public double m_22082_() { return defaultValue; }
}
