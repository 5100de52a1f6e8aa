// Stand-in for Minecraft (host): data kept at a block position, saved to and loaded from NBT.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected Level f_58857_;
    private BlockState blockState;
    private boolean changed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public void m_142339_(Level level) { f_58857_ = level; }

    /** getType. */
    public BlockEntityType<?> m_58903_() { return type; }

    /** getLevel. */
    public Level m_58904_() { return f_58857_; }

    /** setChanged. */
    public void m_6596_() { changed = true; }

    /** saveWithoutMetadata: what the block entity writes into the chunk. */
    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** saveAdditional. */
    protected void m_183515_(CompoundTag tag) {}

    /** getUpdateTag: what the chunk sent to a client carries of it; none unless a block entity gives it. */
    public CompoundTag m_5995_() { return new CompoundTag(); }

    /** Forge: the client's block entity handles the update tag its server one gave, by loading it. */
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }

    /** load. */
    public void m_142466_(CompoundTag tag) {}
}
