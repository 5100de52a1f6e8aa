// Stand-in for Celestisynth: the sounds the code names.
package com.aqutheseal.celestisynth.common.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import java.util.function.Supplier;

public class CSSoundEvents {
    public static final Supplier<SoundEvent> BASS_DROP = sound("bass_drop");
    public static final Supplier<SoundEvent> BASS_PULSE = sound("bass_pulse");
    public static final Supplier<SoundEvent> STEP = sound("step");
    public static final Supplier<SoundEvent> HEARTBEAT = sound("heartbeat");

    private static Supplier<SoundEvent> sound(String name) {
        // The sound is only created here and never registered, unlike Celestisynth's sounds.
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("celestisynth", name));
        return () -> sound;
    }
}
