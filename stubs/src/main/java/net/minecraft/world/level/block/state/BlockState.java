// Stand-in for Minecraft (host): a block with its property values.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.HashMap;
import java.util.Map;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block m_60734_() { return block; }

    /** getValue. */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " of " + block);
        return (T) values.get(property);
    }

    /** setValue. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " of " + block);
        Map<Property<?>, Comparable<?>> copy = new HashMap<>(values);
        // Any value is stored, unlike Minecraft, which rejects a value that is not among the
        // property's possible values.
        copy.put(property, value);
        // A new object on each call, unlike Minecraft, which hands back its one shared state, so
        // compare states here with equals, not ==.
        return new BlockState(block, copy);
    }

    /** is(Block). */
    /** getLightEmission. */
    public int m_60791_() { return block.f_60439_.lightEmission.applyAsInt(this); }

    public boolean m_60713_(Block other) { return block == other; }

    /** isAir. */
    public boolean m_60795_() { return block == Blocks.f_50016_; }

    /** isFaceSturdy: a full solid block. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return !m_60795_() && !m_60812_(level, pos).m_83281_(); }

    /** getCollisionShape: none for air. */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return m_60795_() ? Shapes.m_83040_() : block.m_5939_(this, level, pos, CollisionContext.m_82749_()); }

    @Override
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    public String toString() { return block + values.toString(); }
}
