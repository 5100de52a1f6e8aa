// Stand-in for Minecraft (host): particle options carrying a block state.
package net.minecraft.core.particles;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    /** codec: the block's id. */
    public static Codec<BlockParticleOption> m_123634_(ParticleType<BlockParticleOption> type) {
        return Codec.of(o -> new JsonPrimitive(BuiltInRegistries.f_256975_.m_7981_(o.state.m_60734_()).toString()),
                json -> new BlockParticleOption(type, BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(json.getAsString())).m_49966_()));
    }

    @Override
    public ParticleType<?> m_6012_() { return type; }

    public BlockState m_123812_() { return state; }
}
