// Stand-in for Legendary Monsters: its particle types the code names.
package net.miauczel.legendary_monsters.Particle;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public class ModParticles {
    private static final SimpleParticleType SOUL = Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation("legendary_monsters", "soul_shoot"), new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> SOUL_SHOOT = () -> SOUL;
}
