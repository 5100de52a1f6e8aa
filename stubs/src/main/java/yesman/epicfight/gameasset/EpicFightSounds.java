// Stand-in for Epic Fight: its sounds.
package yesman.epicfight.gameasset;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import java.util.function.Supplier;

public class EpicFightSounds {
    private static final SoundEvent FINISHER = SoundEvent.m_262824_(new ResourceLocation("epicfight", "sfx.blade_rush_finisher"));
    private static final SoundEvent WHOOSH_SHARP_SOUND = SoundEvent.m_262824_(new ResourceLocation("epicfight", "sfx.whoosh_sharp"));

    /**
     * These suppliers return sound events made here and never registered, unlike Epic Fight's
     * registry objects.
     */
    public static final Supplier<SoundEvent> BLADE_RUSH_FINISHER = () -> FINISHER;
    public static final Supplier<SoundEvent> WHOOSH_SHARP = () -> WHOOSH_SHARP_SOUND;
}
