// Stand-in for Minecraft (host): the vanilla sounds the code names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11983_ = of("block.glass.break");
    public static final SoundEvent f_215781_ = of("entity.warden.emerge");
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_12558_ = of("item.trident.thunder");
    public static final SoundEvent f_12090_ = of("entity.lightning_bolt.thunder");
    public static final SoundEvent f_11911_ = of("entity.generic.drink");
    public static final SoundEvent f_11887_ = of("block.enchantment_table.use");

    /**
     * Unlike Minecraft, this stub registers none of these sounds.
     */
    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }
}
