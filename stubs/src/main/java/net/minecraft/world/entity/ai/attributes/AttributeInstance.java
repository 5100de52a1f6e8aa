// Stand-in for Minecraft (host): an attribute on one entity: its base value and the modifiers on it, by UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    /** getBaseValue. */
    public double m_22115_() { return baseValue; }

    public void m_22100_(double value) { baseValue = value; }

    /** removeModifier. */
    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** addTransientModifier: a modifier already on it is an error. */
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** addPermanentModifier. */
    public void m_22118_(AttributeModifier modifier) { m_22125_(modifier); }

    /** getValue: base plus additions, times the summed base multipliers, times each total multiplier. */
    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) value += m.m_22218_();
        double result = value;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1 + m.m_22218_();
        return attribute instanceof RangedAttribute ranged ? ranged.m_6740_(result) : result;
    }
}
