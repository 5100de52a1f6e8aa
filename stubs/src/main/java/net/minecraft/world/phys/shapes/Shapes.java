// Stand-in for Minecraft (host): shape helpers.
package net.minecraft.world.phys.shapes;

import java.util.List;

/**
 * m_83110_ only joins the two box lists, whereas Minecraft merges the two shapes into one.
 */
public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);

    /** empty. */
    public static VoxelShape m_83040_() { return EMPTY; }

    /** block. */
    public static VoxelShape m_83144_() { return BLOCK; }

    /** or. */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { return a.or(b); }
}
