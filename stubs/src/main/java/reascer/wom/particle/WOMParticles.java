// Stand-in for Weapons of Minecraft: its particle types the code names.
package reascer.wom.particle;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.particle.HitParticleType;

import java.util.function.Supplier;

public class WOMParticles {
    public static final Supplier<SimpleParticleType> SHARPCUT_CUT = register("sharpcut_cut", new SimpleParticleType(true));
    public static final Supplier<HitParticleType> SHARPCUT_SLASH = register("sharpcut_slash", new HitParticleType(true, HitParticleType.RANDOM_WITHIN_BOUNDING_BOX, HitParticleType.ZERO));

    private static <T extends ParticleType<?>> Supplier<T> register(String name, T type) {
        Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation("wom", name), type);
        return () -> type;
    }
}
