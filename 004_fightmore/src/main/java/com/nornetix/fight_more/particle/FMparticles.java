/*
 * Declares three particle types in a deferred register under the fight_more namespace. register
 * must be handed the mod event bus during mod setup so the entries are created at the registry
 * event; until then the RegistryObject fields cannot be resolved.
 */
package com.nornetix.fight_more.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import yesman.epicfight.particle.HitParticleType;

public class FMparticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "fight_more");

    /**
     * For a vanilla SimpleParticleType the boolean is the override-limiter flag, set here and
     * cleared for the cherry type below.
     */
    public static final RegistryObject<SimpleParticleType> SHARPCUT_CUT =
            PARTICLES.register("sharpcut_cut", () -> new SimpleParticleType(true));

    public static final RegistryObject<HitParticleType> SHARPCUT_SLASH =
            PARTICLES.register("sharpcut_slash", () -> new HitParticleType(true, HitParticleType.RANDOM_WITHIN_BOUNDING_BOX, HitParticleType.ZERO));

    public static final RegistryObject<SimpleParticleType> CUSTOM_CHERRY =
            PARTICLES.register("custom_cherry", () -> new SimpleParticleType(false));

    /**
     * Call once with the mod bus; the deferred register then adds its entries when the registry
     * event fires.
     */
    public static void register(IEventBus modEventBus) {
        PARTICLES.register(modEventBus);
    }
}
