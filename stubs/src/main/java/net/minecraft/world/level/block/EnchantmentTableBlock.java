// Stand-in for Minecraft (host): the enchanting table: used, it succeeds on the client and is consumed on the server; no menu is opened here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class EnchantmentTableBlock extends Block {
    public EnchantmentTableBlock(Properties properties) {
        super(properties);
    }

    /** use: SUCCESS on the client, CONSUME on the server, opening nothing. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return level.f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }
}
