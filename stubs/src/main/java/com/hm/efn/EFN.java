// Stand-in for Epic Fight: Nightfall: the mod's start: its particle types and their providers.
package com.hm.efn;

import com.hm.efn.client.particle.parryflash.ParryFlashMainRenderParticle;
import com.hm.efn.client.particle.spark.SparkParticle;
import com.hm.efn.particle.EFNParticles;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("efn")
public class EFN {
    public EFN(FMLJavaModLoadingContext context) {
        EFNParticles.PARTICLES.register(context.getModEventBus());
        context.getModEventBus().addListener(this::registerProviders);
    }

    private void registerProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(EFNParticles.EFN_PARRY_FLASH_MAIN.get(),
                sprites -> (type, level, x, y, z, xd, yd, zd) -> new ParryFlashMainRenderParticle(level, x, y, z, sprites));
        event.registerSpriteSet(EFNParticles.ALL_SPARK.get(),
                sprites -> (type, level, x, y, z, xd, yd, zd) -> new SparkParticle(level, x, y, z, xd, yd, zd, SparkParticle.PhysicsType.GRAVITY));
    }
}
