// Stand-in for L_Ender's Cataclysm: its particle types the code names.
package com.github.L_Ender.cataclysm.init;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public class ModParticle {
    public static final Supplier<SimpleParticleType> TRAP_FLAME = register("trap_flame", new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> LIGHTNING_EXPLODE = register("lightning_explode", new SimpleParticleType(true));
    public static final Supplier<ParticleType<BlockParticleOption>> DUST_PILLAR = register("dust_pillar", new ParticleType<BlockParticleOption>(false, null) {
        @Override
        public Codec<BlockParticleOption> m_7652_() { return BlockParticleOption.m_123634_(this); }
    });

    private static <T extends ParticleType<?>> Supplier<T> register(String name, T type) {
        Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation("cataclysm", name), type);
        return () -> type;
    }
}
