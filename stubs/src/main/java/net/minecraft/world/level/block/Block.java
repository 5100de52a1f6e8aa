// Stand-in for Minecraft (host): a block: its properties, state definition and default state.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.m_61101_();
        defaultState = f_49792_.m_61090_();
    }

    /** box: a shape from pixel coordinates (0 to 16). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** createBlockStateDefinition. */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    /** registerDefaultState. */
    protected final void m_49959_(BlockState state) { defaultState = state; }

    /** defaultBlockState. */
    public final BlockState m_49966_() { return defaultState; }

    /**
     * Gives the same fixed item for every block, unlike Minecraft, where a block gives the item
     * registered for it.
     */
    @Override
    public Item m_5456_() { return net.minecraft.world.item.Items.f_41852_; }
}
