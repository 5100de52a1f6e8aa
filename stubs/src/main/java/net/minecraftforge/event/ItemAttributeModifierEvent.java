// Stand-in for Forge (host): fired on the Forge bus when a stack's attribute modifiers for a slot are read, starting from its item's.
package net.minecraftforge.event;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final EquipmentSlot slotType;
    private final Map<Attribute, List<AttributeModifier>> modifiers = new LinkedHashMap<>();

    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType, Map<Attribute, List<AttributeModifier>> original) {
        this.stack = stack;
        this.slotType = slotType;
        original.forEach((attribute, list) -> list.forEach(modifier -> addModifier(attribute, modifier)));
    }

    public ItemStack getItemStack() { return stack; }

    public EquipmentSlot getSlotType() { return slotType; }

    public Map<Attribute, List<AttributeModifier>> getModifiers() { return modifiers; }

    /** Adds the modifier unless one with its UUID is already on the attribute. */
    public boolean addModifier(Attribute attribute, AttributeModifier modifier) {
        List<AttributeModifier> list = modifiers.computeIfAbsent(attribute, a -> new ArrayList<>());
        if (list.stream().anyMatch(m -> m.m_22209_().equals(modifier.m_22209_()))) return false;
        return list.add(modifier);
    }
}
