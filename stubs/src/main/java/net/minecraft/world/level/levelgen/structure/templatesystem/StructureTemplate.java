// Stand-in for Minecraft (host): a structure template; it holds no blocks (no structure file ships), and each placement is recorded.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

import java.util.ArrayList;
import java.util.List;

public class StructureTemplate {
    private final List<BlockPos> placements = new ArrayList<>();

    /** placeInWorld: at the position, in that level. */
    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        placements.add(pos);
        return true;
    }

    /** Host side: where this template was placed, in order. */
    public List<BlockPos> getPlacements() { return placements; }
}
