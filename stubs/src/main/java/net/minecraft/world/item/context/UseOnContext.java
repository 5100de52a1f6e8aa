// Stand-in for Minecraft (host): an item used on a block: by whom, with which hand, where the block was hit.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike vanilla, this stub has no getters for the clicked face, the click location or sneaking,
 * so callers read hitResult directly.
 */
public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    protected final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this(player.m_9236_(), player, hand, player.m_21120_(hand), hit);
    }

    protected UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hit;
        this.level = level;
        this.itemStack = stack;
    }

    /** getClickedPos. */
    public BlockPos m_8083_() { return hitResult.m_82425_(); }

    /** getPlayer. */
    public Player m_43723_() { return player; }

    /** getHand. */
    public InteractionHand m_43724_() { return hand; }

    /** getLevel. */
    public Level m_43725_() { return level; }

    /** getItemInHand. */
    public ItemStack m_43722_() { return itemStack; }
}
