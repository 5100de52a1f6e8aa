// Stand-in for Minecraft (host): where a block was hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Vec3 location;
    private final Direction direction;
    private final BlockPos pos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        this.location = location;
        this.direction = direction;
        this.pos = pos;
    }

    /** getBlockPos. */
    public BlockPos m_82425_() { return pos; }

    /** getDirection: the face hit. */
    public Direction m_82434_() { return direction; }

    @Override
    public Type m_6662_() { return Type.BLOCK; }
}
