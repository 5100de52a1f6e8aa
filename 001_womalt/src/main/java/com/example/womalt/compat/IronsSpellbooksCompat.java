package com.example.womalt.compat;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.event.ItemAttributeModifierEvent;

/**
 * Only called after the irons_spellbooks isLoaded check in ModForgeEvents, which keeps these
 * references out of code that runs without that mod.
 */
public class IronsSpellbooksCompat {
    /**
     * Fixed UUIDs give each bonus the same identity every time the event fires for a stack.
     */
    private static final UUID ICE_POWER_UUID = UUID.fromString("7348edef-9cda-43bb-a94b-ce955bfeeba3");
    private static final UUID BLOOD_POWER_UUID = UUID.fromString("f3c0a59b-5155-4e45-b1d6-82b7f6ec0c59");
    private static final UUID ELDRITCH_POWER_UUID = UUID.fromString("b3a9db88-569a-4a95-8e36-7bad2ee22489");

    public static void applySpellPower(ItemAttributeModifierEvent event) {
        // MULTIPLY_BASE with 0.15 adds 15% of the base value, so a base of 1.0 gains 0.15.
        double bonus = 0.15;

        event.addModifier(AttributeRegistry.ICE_SPELL_POWER.get(),
                new AttributeModifier(ICE_POWER_UUID, "Womalt Ice Power Bonus", bonus, AttributeModifier.Operation.MULTIPLY_BASE));

        event.addModifier(AttributeRegistry.BLOOD_SPELL_POWER.get(),
                new AttributeModifier(BLOOD_POWER_UUID, "Womalt Blood Power Bonus", bonus, AttributeModifier.Operation.MULTIPLY_BASE));

        event.addModifier(AttributeRegistry.ELDRITCH_SPELL_POWER.get(),
                new AttributeModifier(ELDRITCH_POWER_UUID, "Womalt Eldritch Power Bonus", bonus, AttributeModifier.Operation.MULTIPLY_BASE));
    }
}
