/*
 * Registers two particle types under womalt: a cyan glow dust type that carries
 * GlowDustParticleOptions data, and a cyan enchant type with no data. The dust type takes the
 * deserializer in its constructor and gives the codec through an overridden method, so
 * GlowDustParticleOptions must supply both. register attaches the deferred register to the mod
 * event bus.
 */
package com.example.womalt.registry;

import com.example.womalt.particle.GlowDustParticleOptions;
import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "womalt");

    // Particella di polvere brillante Ciano
    public static final RegistryObject<ParticleType<GlowDustParticleOptions>> GLOW_CYAN_DUST = 
            PARTICLES.register("glow_cyan_dust", () -> new ParticleType<GlowDustParticleOptions>(false, GlowDustParticleOptions.DESERIALIZER) {
                // The anonymous subclass exists because ParticleType leaves this codec method to
                // subclasses. Returning the shared CODEC lets the options be encoded.
                @Override
                public Codec<GlowDustParticleOptions> m_7652_() {
                    return GlowDustParticleOptions.CODEC;
                }
            });

    /**
     * SimpleParticleType carries no options, so this type needs no codec override.
     */
    public static final RegistryObject<SimpleParticleType> GLOW_CYAN_ENCHANT = 
            PARTICLES.register("glow_cyan_enchant", () -> new SimpleParticleType(false));

    public static void register(IEventBus eventBus) {
        PARTICLES.register(eventBus);
    }
}
