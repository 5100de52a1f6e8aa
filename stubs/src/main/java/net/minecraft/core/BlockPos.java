// Stand-in for Minecraft (host): a block position.
package net.minecraft.core;

import net.minecraft.util.Mth;

/**
 * immutable always makes a copy here; the real class returns the same object unless it is mutable.
 */
public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** containing. */
    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    /** offset. */
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }

    /** relative. */
    public BlockPos m_121945_(Direction d) { return m_7918_(d.dx, d.dy, d.dz); }

    /** below(n). */
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); }

    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }

    /** distSqr. */
    public double m_123331_(BlockPos o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** immutable. */
    public BlockPos m_7949_() { return new BlockPos(x, y, z); }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Prints as BlockPos{1, 2, 3}; the real class prints BlockPos{x=1, y=2, z=3}.
     */
    @Override
    public String toString() { return "BlockPos{" + x + ", " + y + ", " + z + "}"; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(double x, double y, double z) { super(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }

        /** move: this position, moved one block in the direction. */
        public MutableBlockPos m_122173_(Direction direction) {
            x += direction.dx;
            y += direction.dy;
            z += direction.dz;
            return this;
        }
    }
}
