// Stand-in for Minecraft (host): where a block is being placed: the clicked block when it can be replaced, else the one on the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hitResult);
        relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
        BlockState clicked = m_43725_().m_8055_(hitResult.m_82425_());
        replaceClicked = clicked.m_60734_().m_6864_(clicked, this);
    }

    @Override
    public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : relativePos; }

    /** canPlace: the place is air or can be replaced. */
    public boolean m_7059_() {
        BlockState there = m_43725_().m_8055_(m_8083_());
        return replaceClicked || there.m_60795_() || there.m_60734_().m_6864_(there, this);
    }
}
