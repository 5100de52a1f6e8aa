// Stand-in for EEEAB's Mobs: its sounds the code names.
package com.eeeab.eeeabsmobs.sever.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import java.util.function.Supplier;

public class SoundInit {
    private static final SoundEvent THROW = SoundEvent.m_262824_(new ResourceLocation("eeeabsmobs", "doomboltaxe_throw"));

    public static final Supplier<SoundEvent> DOOMBOLTAXE_THROW = () -> THROW;
}
