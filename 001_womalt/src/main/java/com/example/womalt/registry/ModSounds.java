/*
 * Registers a single sound event whose location uses the same womalt namespace and path as its
 * registry name, so both names stay identical.
 */
package com.example.womalt.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "womalt");

    /**
     * The sound plays a file only if the mod's sounds.json has a spirit_threshold key.
     */
    public static final RegistryObject<SoundEvent> SPIRIT_THRESHOLD = SOUND_EVENTS.register("spirit_threshold", 
            () -> SoundEvent.m_262824_(new ResourceLocation("womalt", "spirit_threshold")));

    /**
     * Call with the mod event bus. Until then SPIRIT_THRESHOLD holds no value.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
