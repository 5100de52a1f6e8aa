// Stand-in for Minecraft (host): the attributes of one entity, starting from its type's defaults.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap() {}

    public AttributeMap(AttributeSupplier defaults) {
        if (defaults != null) defaults.values.forEach((attribute, value) -> m_22146_(attribute).m_22100_(value));
    }

    public AttributeInstance m_22146_(Attribute attribute) { return instances.computeIfAbsent(attribute, AttributeInstance::new); }

    public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); }
}
