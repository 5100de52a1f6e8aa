// Stand-in for Minecraft (host): the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56743_ = new SoundType("metal");
    public static final SoundType f_154654_ = new SoundType("amethyst");

    private final SoundEvent placeSound;

    /**
     * Only a place sound is kept; Minecraft also keeps break, step, hit and fall sounds.
     */
    private SoundType(String name) { this.placeSound = SoundEvent.m_262824_(new ResourceLocation("block." + name + ".place")); }

    /** getPlaceSound. */
    public SoundEvent m_56777_() { return placeSound; }
}
