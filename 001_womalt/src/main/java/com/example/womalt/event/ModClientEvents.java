/*
 * On the client side only, binds the two glow particle types to their providers, so the client
 * particle engine can build them from sprite sets. The annotation's Dist.CLIENT keeps this
 * subscriber off a dedicated server.
 */
package com.example.womalt.event;

import com.example.womalt.client.particle.GlowDustParticle;
import com.example.womalt.client.particle.GlowEnchantParticle;
import com.example.womalt.registry.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "womalt", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {
    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticles.GLOW_CYAN_DUST.get(), GlowDustParticle.Provider::new);
        event.registerSpriteSet(ModParticles.GLOW_CYAN_ENCHANT.get(), GlowEnchantParticle.Provider::new);
    }
}
