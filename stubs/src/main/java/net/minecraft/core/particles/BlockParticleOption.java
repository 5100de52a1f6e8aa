// Stand-in for Minecraft (host): particle options carrying a block state.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    /** codec. */
    public static Codec<BlockParticleOption> m_123634_(ParticleType<BlockParticleOption> type) {
        // This codec ignores the type and the state; the real codec serializes the block state.
        return new Codec<>() {};
    }

    @Override
    public ParticleType<?> m_6012_() { return type; }

    public BlockState m_123812_() { return state; }
}
