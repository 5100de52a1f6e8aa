// Stand-in for Minecraft (host): how a player on the server breaks blocks and uses items; Forge's events may stop either.
// The client's game mode runs the same uses on the client level for the local player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) { this.f_9245_ = player; }

    /** destroyBlock: the block goes unless the break event is cancelled. */
    public boolean m_9280_(BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(f_9245_.m_9236_(), pos, f_9245_))) return false;
        return f_9245_.m_9236_().m_46961_(pos, !f_9245_.m_7500_());
    }

    /** useItem: see {@link #use}. */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        return use(player, level, stack, hand);
    }

    /** useItemOn: see {@link #useOn}. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        return useOn(player, level, stack, hand, hit);
    }

    /** Host side: a use in the air, on either side: not while the item cools down; Forge's right-click event, unless
     * cancelled, then the item's use; the hand holds what the use gives back. */
    public static InteractionResult use(Player player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        if (result.m_19095_() != stack) player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** Host side: a use on a block, on either side: the block's use first; when it does nothing, the held item's use on the block. */
    public static InteractionResult useOn(Player player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockState state = level.m_8055_(hit.m_82425_());
        InteractionResult used = state.m_60734_().m_6227_(state, level, hit.m_82425_(), player, hand, hit);
        if (used == InteractionResult.SUCCESS || used == InteractionResult.CONSUME) return used;
        if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        return stack.m_41661_(new UseOnContext(player, hand, hit));
    }
}
