// Stand-in for Minecraft (host): the game's own particle types, registered under minecraft ids.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    /** DRAGON_BREATH. */
    public static final SimpleParticleType f_123799_ = register("dragon_breath");
    /** DUST. */
    public static final SimpleParticleType f_123811_ = register("dust");
    /** ENCHANT. */
    public static final SimpleParticleType f_123809_ = register("enchant");
    /** FLAME. */
    public static final SimpleParticleType f_123744_ = register("flame");
    /** PORTAL. */
    public static final SimpleParticleType f_123760_ = register("portal");
    /** SCULK_SOUL. */
    public static final SimpleParticleType f_235898_ = register("sculk_soul");

    private static SimpleParticleType register(String id) {
        return Registry.m_122961_(BuiltInRegistries.f_257034_, id, new SimpleParticleType(false));
    }
}
