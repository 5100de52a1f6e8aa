// Stand-in for EEEAB's Mobs: finds the ground to summon on.
package com.eeeab.eeeabsmobs.sever.entity.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ModEntityUtils {
    /** The top of the first sturdy block from maxY down to minY at (x, z), or null when there is none. */
    public static Vec3 checkSummonEntityPointNullable(Level level, double x, double z, double minY, double maxY) {
        for (int y = Mth.m_14107_(maxY); y >= Mth.m_14107_(minY); y--) {
            BlockPos below = BlockPos.m_274561_(x, y - 1, z);
            if (level.m_8055_(below).m_60783_(level, below, Direction.UP)) return new Vec3(x, y, z);
        }
        return null;
    }
}
