// Stand-in for Minecraft (host): the anvil, whose use opens the anvil's menu.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class AnvilBlock extends Block {
    public AnvilBlock(Properties properties) { super(properties); }

    /** use: on the server, the player opens the anvil's menu. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        player.m_5893_((id, inventory, p) -> new AnvilMenu(id, inventory));
        return InteractionResult.CONSUME;
    }
}
