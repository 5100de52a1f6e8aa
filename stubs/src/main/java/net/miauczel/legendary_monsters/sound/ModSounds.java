// Stand-in for Legendary Monsters: its sounds the code names.
package net.miauczel.legendary_monsters.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import java.util.function.Supplier;

public class ModSounds {
    public static final Supplier<SoundEvent> ULTIMATE_FLAME_IMPACT = sound("ultimate_flame_impact");
    public static final Supplier<SoundEvent> THE_WARPED_ONE_SHOOT = sound("the_warped_one_shoot");

    private static Supplier<SoundEvent> sound(String name) {
        // The event is only made, not registered, unlike the mod's sounds, which are registered.
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation("legendary_monsters", name));
        return () -> sound;
    }
}
