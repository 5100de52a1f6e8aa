// Stand-in for Minecraft (host): a block shape, kept as the boxes it is made of (in block units).
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.List;

public class VoxelShape {
    private final List<AABB> boxes;

    public VoxelShape(double x1, double y1, double z1, double x2, double y2, double z2) { this(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    /** isEmpty. */
    public boolean m_83281_() { return boxes.isEmpty(); }

    /** max on an axis. */
    public double m_83297_(Direction.Axis axis) {
        double max = Double.NEGATIVE_INFINITY;
        for (AABB b : boxes) max = Math.max(max, axis == Direction.Axis.X ? b.f_82291_ : axis == Direction.Axis.Y ? b.f_82292_ : b.f_82293_);
        return max;
    }

    VoxelShape or(VoxelShape other) {
        List<AABB> all = new ArrayList<>(boxes);
        all.addAll(other.boxes);
        return new VoxelShape(all);
    }
}
