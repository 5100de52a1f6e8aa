/*
 * A block that summons a boss entity when used with one required item, then stays in an activated
 * state until that boss is gone. On the server a correct use strikes lightning, sets ACTIVATED,
 * takes one item and hands a delayed spawn to DelayTaskUtil, and that spawn then schedules a block
 * tick. Each tick looks for a live entity of the boss type in a box around the block. It either
 * reschedules itself or clears ACTIVATED with a sound and particles. While ACTIVATED the block has
 * no shape, renders nothing and gives zero destroy progress.
 */
package com.nornetix.fight_more.item;

import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.ticks.TickPriority;
import net.minecraftforge.registries.ForgeRegistries;

public class SummoningBlock extends Block {

    /**
     * Coordinates are in sixteenths of a block: TOP is a full-width slab from 12 to 16 high and
     * PILLAR a 10-wide post under it, and the two are joined into SHAPE.
     */
    private static final VoxelShape TOP = Block.m_49796_(0.0, 12.0, 0.0, 16.0, 16.0, 16.0);
    private static final VoxelShape PILLAR = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 12.0, 13.0);
    private static final VoxelShape SHAPE = Shapes.m_83110_(TOP, PILLAR);
    private static final VoxelShape EMPTY_SHAPE = Shapes.m_83040_();

    /**
     * The only state property; it is false in the default state set by the constructor and true
     * from a successful use until the tick finds no live boss.
     */
    public static final BooleanProperty ACTIVATED = BooleanProperty.m_61465_("activated");

    /**
     * The held stack's item must be exactly this item, compared by identity, for a use to summon.
     */
    private final Item requiredItem;
    /**
     * Namespace and path are joined into the boss type's registry id each time it is needed, both
     * at use and in every tick check.
     */
    private final String entityNamespace;
    private final String entityPath;
    /**
     * Shown to the player on the client, after a colour prefix, when the held item is wrong.
     */
    private final String message;

    public SummoningBlock(BlockBehaviour.Properties props, Item requiredItem, String entityNamespace, String entityPath, String message) {
        super(props);
        this.requiredItem = requiredItem;
        this.entityNamespace = entityNamespace;
        this.entityPath = entityPath;
        this.message = message;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ACTIVATED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ACTIVATED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // An activated block has no shape at all, and the second shape override below returns the
        // same.
        return state.m_61143_(ACTIVATED) ? EMPTY_SHAPE : SHAPE;
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        // Placing another block into this space never replaces it.
        return false;
    }

    @Override
    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // The maximum float, so no explosion strength is enough to destroy it.
        return Float.MAX_VALUE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return state.m_61143_(ACTIVATED) ? EMPTY_SHAPE : SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Together with the empty shapes, an activated block can be neither seen nor touched until
        // the tick reverts it.
        return state.m_61143_(ACTIVATED) ? RenderShape.INVISIBLE : RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);

        // Stack size and tags play no part in this check. A wrong item fails on both sides, but
        // only the client shows the message.
        if (heldItem.m_41720_() != requiredItem) {
            if (world.f_46443_) {
                player.m_5661_(Component.m_237113_("§c" + message), true);
            }
            return InteractionResult.FAIL;
        }

        // All world changes happen on the server; on the client a correct item just returns
        // SUCCESS.
        if (!world.f_46443_) {
            LightningBolt lightning = EntityType.f_20465_.m_20615_(world);
            if (lightning != null) {
                lightning.m_20874_(true);
                lightning.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                world.m_7967_(lightning);
            }

            // Flag 3 updates neighbours and sends the change to clients; from here on the shapes
            // are empty and the block is invisible.
            world.m_7731_(pos, state.m_61124_(ACTIVATED, true), 3);

            // Players for whom m_7500_ holds keep the item, and all others lose one from the
            // stack.
            if (!player.m_7500_()) {
                heldItem.m_41774_(1);
            }

            ResourceLocation bossId = ResourceLocation.fromNamespaceAndPath(entityNamespace, entityPath);
            EntityType<?> bossType = ForgeRegistries.ENTITY_TYPES.getValue(bossId);
            // The entity registry answers its default type for an unknown id, so the id is checked.
            if (ForgeRegistries.ENTITY_TYPES.containsKey(bossId)) {
                // The spawn waits 40 through DelayTaskUtil. The first block tick is scheduled from
                // inside that task, so the check always starts after the boss has been added.
                DelayTaskUtil.delayTask((ServerPlayer) player, 40, serverPlayer -> {
                    // Only for this one exact id is the layer one block under the summoning block
                    // converted in a radius of 50 before the boss appears.
                    if ("monsterexpansion".equals(entityNamespace) && "leivekilth".equals(entityPath)) {
                        replaceWaterWithIce(world, pos.m_7495_());
                    }

                    Entity boss = bossType.m_20615_(world);
                    if (boss != null) {
                        // Centred on the block and one block above it.
                        boss.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
                        world.m_7967_(boss);
                    }
                    world.m_186464_(pos, this, 20, TickPriority.NORMAL);
                });
            } else {
                // Nothing is spawned for an unregistered type, but the check still runs, so the
                // block turns back.
                world.m_186464_(pos, this, 20, TickPriority.NORMAL);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // A tick on a block that is not activated does nothing and schedules no further tick.
        if (state.m_61143_(ACTIVATED)) {
            // Example: once the boss dies, the next check finds no live entity of its type and the
            // block turns solid and visible again. While the boss lives, the check repeats every
            // 100 ticks.
            if (!isBossAlive(world, pos)) {
                world.m_7731_(pos, state.m_61124_(ACTIVATED, false), 3);
                world.m_5594_(null, pos, SoundType.f_154654_.m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);
                world.m_8767_(ParticleTypes.f_123809_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                        200, 0.1, 3.0, 0.1, 0.2);
            } else {
                world.m_186464_(pos, this, 100, TickPriority.NORMAL);
            }
        }
    }

    private boolean isBossAlive(Level world, BlockPos pos) {
        ResourceLocation bossId = ResourceLocation.fromNamespaceAndPath(entityNamespace, entityPath);
        EntityType<?> bossType = ForgeRegistries.ENTITY_TYPES.getValue(bossId);
        // An unregistered id reports no boss, so the tick reverts the block at once.
        if (!ForgeRegistries.ENTITY_TYPES.containsKey(bossId)) return false;

        // The block's box is grown by 50 on each side, about 101 blocks wide. Any live entity of
        // the boss type inside it counts, not only the one summoned here, and a boss outside the
        // box counts as gone.
        for (Entity entity : world.m_45933_(null, new AABB(pos).m_82400_(50.0))) {
            if (entity.m_6095_() == bossType && entity.m_6084_()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Zero progress while activated means mining makes no headway; otherwise the normal value
        // applies.
        return state.m_61143_(ACTIVATED) ? 0.0F : super.m_5880_(state, player, level, pos);
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        // Pistons cannot move it.
        return PushReaction.BLOCK;
    }

    private void replaceWaterWithIce(Level world, BlockPos centerPos) {
        // Does nothing in a client level.
        if (world.f_46443_) return;

        // The loop covers a 101 by 101 square at the height of centerPos, 10201 positions, and
        // keeps those within squared distance 2500. Offset (30, 40) gives 2500 and is changed,
        // while (36, 36) gives 2592 and is skipped.
        int radius = 50;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                BlockPos checkPos = centerPos.m_7918_(x, 0, z);
                if (centerPos.m_123331_(checkPos) <= radius * radius) {
                    BlockState blockState = world.m_8055_(checkPos);
                    // Only blocks whose type matches f_49990_ are replaced, each by the default
                    // state of f_50126_.
                    if (blockState.m_60734_() == Blocks.f_49990_) {
                        world.m_7731_(checkPos, Blocks.f_50126_.m_49966_(), 3);
                    }
                }
            }
        }
    }
}
