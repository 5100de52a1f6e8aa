// Stand-in for Minecraft (host): anything that holds block states and block entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    /** getBlockState. */
    BlockState m_8055_(BlockPos pos);

    /** getBlockEntity. */
    BlockEntity m_7702_(BlockPos pos);
}
