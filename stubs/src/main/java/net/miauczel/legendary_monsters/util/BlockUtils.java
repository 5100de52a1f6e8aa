// Stand-in for Legendary Monsters: block helpers.
package net.miauczel.legendary_monsters.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockUtils {
    /** The block position that holds the point. */
    public static BlockPos blockPosVec3(Vec3 pos) { return BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
}
