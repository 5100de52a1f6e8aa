// Stand-in for L_Ender's Cataclysm: its sounds the code names.
package com.github.L_Ender.cataclysm.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import java.util.function.Supplier;

public class ModSounds {
    public static final Supplier<SoundEvent> HEAVY_SMASH = sound("heavy_smash");
    public static final Supplier<SoundEvent> SCYLLA_ROAR = sound("scylla_roar");
    public static final Supplier<SoundEvent> EMP_ACTIVATED = sound("emp_activated");

    private static Supplier<SoundEvent> sound(String name) {
        // Made but never registered, unlike the mod's sounds.
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("cataclysm", name));
        return () -> sound;
    }
}
