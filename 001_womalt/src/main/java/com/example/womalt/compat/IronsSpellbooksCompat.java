/*
 * Adds a spell power bonus to the item in the event, with one modifier each for ice, blood and
 * eldritch power, all of the same size and operation. The UUID set is chosen only by whether the
 * event's slot is the off hand. The caller decides which items and slots reach this method.
 */
package com.example.womalt.compat;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.event.ItemAttributeModifierEvent;

public class IronsSpellbooksCompat {
    /**
     * Fixed UUIDs give each bonus the same identity every time the event fires for a stack; the off
     * hand has its own, so a weapon in each hand gives two bonuses that come and go apart.
     */
    private static final UUID ICE_POWER_UUID = UUID.fromString("7348edef-9cda-43bb-a94b-ce955bfeeba3");
    private static final UUID BLOOD_POWER_UUID = UUID.fromString("f3c0a59b-5155-4e45-b1d6-82b7f6ec0c59");
    private static final UUID ELDRITCH_POWER_UUID = UUID.fromString("b3a9db88-569a-4a95-8e36-7bad2ee22489");
    private static final UUID OFFHAND_ICE_POWER_UUID = UUID.fromString("2b7f4c1e-8d3a-4f6b-9e21-5c0a7d9e3f48");
    private static final UUID OFFHAND_BLOOD_POWER_UUID = UUID.fromString("9e1d6a47-3c2b-4a85-b7f0-1d8e4c6a2b93");
    private static final UUID OFFHAND_ELDRITCH_POWER_UUID = UUID.fromString("c45a2e83-6f19-4d07-a3b8-7e2f9c1d5a60");

    /**
     * Any slot other than OFFHAND takes the main-hand UUIDs, so this method relies on its caller
     * to pass only hand slots.
     */
    public static void applySpellPower(ItemAttributeModifierEvent event) {
        // With MULTIPLY_BASE each modifier adds 15% of the attribute's base value: a base of 1.0
        // gains 0.15 per hand, so 0.30 with a listed weapon in both hands.
        double bonus = 0.15;
        boolean offhand = event.getSlotType() == EquipmentSlot.OFFHAND;

        event.addModifier(AttributeRegistry.ICE_SPELL_POWER.get(),
                new AttributeModifier(offhand ? OFFHAND_ICE_POWER_UUID : ICE_POWER_UUID, "Womalt Ice Power Bonus", bonus, AttributeModifier.Operation.MULTIPLY_BASE));

        event.addModifier(AttributeRegistry.BLOOD_SPELL_POWER.get(),
                new AttributeModifier(offhand ? OFFHAND_BLOOD_POWER_UUID : BLOOD_POWER_UUID, "Womalt Blood Power Bonus", bonus, AttributeModifier.Operation.MULTIPLY_BASE));

        event.addModifier(AttributeRegistry.ELDRITCH_SPELL_POWER.get(),
                new AttributeModifier(offhand ? OFFHAND_ELDRITCH_POWER_UUID : ELDRITCH_POWER_UUID, "Womalt Eldritch Power Bonus", bonus, AttributeModifier.Operation.MULTIPLY_BASE));
    }
}
