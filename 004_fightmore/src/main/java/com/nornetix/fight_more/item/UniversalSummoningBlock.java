/*
 * A block whose boss is chosen at runtime. A player first uses it with an EntitySpawnerItem
 * carrying a "SummonBoss" id, which is validated and stored in the attached SummoningBlockEntity,
 * then uses it with any other item to summon. A summon clears the stored id and strikes lightning.
 * After a delay of 40 through DelayTaskUtil it spawns the boss above the block, flagging it when
 * the level is the fight_more:flat dimension. The block entity holds all the state, while the
 * block gives zero destroy progress, refuses pistons and gets a ticker only in client levels.
 */
package com.nornetix.fight_more.item;

import com.nornetix.fight_more.blockentity.SummoningBlockEntity;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class UniversalSummoningBlock extends Block implements EntityBlock {

    public UniversalSummoningBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * Returns the "SummonBoss" string split on ":" only when it has exactly two parts: "a:b" gives
     * ["a","b"], while "a", "a:b:c" or a missing tag give null.
     */
    private String[] getEntityIdFromItem(ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41783_();
        if (tag != null && tag.m_128441_("SummonBoss")) {
            String fullId = tag.m_128461_("SummonBoss");
            String[] parts = fullId.split(":");
            if (parts.length == 2) {
                return parts;
            }
        }
        return null;
    }

    /**
     * Null when pos holds no block entity or one of another class, and the use handler then fails.
     */
    private SummoningBlockEntity getBlockEntity(Level world, BlockPos pos) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof SummoningBlockEntity) {
            return (SummoningBlockEntity) blockEntity;
        }
        return null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        SummoningBlockEntity blockEntity = getBlockEntity(world, pos);

        if (blockEntity == null) return InteractionResult.FAIL;

        // 配置阶段
        if (heldItem.m_41720_() instanceof EntitySpawnerItem) {
            String[] entityIds = getEntityIdFromItem(heldItem);

            if (entityIds == null) {
                if (world.f_46443_) {
                    player.m_5661_(Component.m_237113_("§c物品中没有设置要召唤的实体！"), true);
                }
                return InteractionResult.FAIL;
            }

            String namespace = entityIds[0];
            String path = entityIds[1];

            // The id is checked against the registry before it is stored, so only a registered
            // entity type is ever saved; an id with characters an id does not allow is refused too.
            if (!EntitySpawnerItem.isValidEntityId(namespace + ":" + path)) {
                if (world.f_46443_) {
                    player.m_5661_(Component.m_237113_("§c无效的实体ID: " + namespace + ":" + path), true);
                }
                return InteractionResult.FAIL;
            }

            ResourceLocation entityId = ResourceLocation.fromNamespaceAndPath(namespace, path);

            // Runs on both the client and the server, each side writing its own block entity, and
            // replaces any earlier id.
            blockEntity.setEntityId(namespace, path);

            if (!world.f_46443_) {
                world.m_5594_(null, pos, SoundEvents.f_11887_, SoundSource.BLOCKS, 1.0F, 1.0F);
                if (world instanceof ServerLevel) {
                    ((ServerLevel) world).m_8767_(ParticleTypes.f_123809_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5,
                            30, 0.5, 0.5, 0.5, 0.1);
                }

                // Players for whom m_7500_ holds keep the item, and all others lose one.
                if (!player.m_7500_()) {
                    heldItem.m_41774_(1);
                }
            }

            if (world.f_46443_) {
                // Names the type by its translation key when the registry returns one, else shows
                // the raw id.
                EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(entityId);
                if (entityType != null) {
                    player.m_5661_(Component.m_237113_("§a已配置召唤实体: ").m_7220_(Component.m_237115_(entityType.m_20675_())), true);
                } else {
                    player.m_5661_(Component.m_237113_("§a已配置召唤实体: " + namespace + ":" + path), true);
                }
            }

            return InteractionResult.SUCCESS;
        }

        // 召唤阶段
        if (!blockEntity.isConfigured()) {
            if (world.f_46443_) {
                player.m_5661_(Component.m_237113_("§c请先使用BOSS召唤物右键此方块进行配置！"), true);
            }
            return InteractionResult.FAIL;
        }

        String[] storedIds = blockEntity.getEntityId();
        if (storedIds == null) return InteractionResult.FAIL;

        String namespace = storedIds[0];
        String path = storedIds[1];

        // Cleared before spawning on both sides, so each configuration gives one summon, and an id
        // that is no longer registered still uses up the configuration.
        blockEntity.reset();

        if (!world.f_46443_) {
            LightningBolt lightning = EntityType.f_20465_.m_20615_(world);
            if (lightning != null) {
                lightning.m_20874_(true);
                lightning.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
                world.m_7967_(lightning);
            }

            ResourceLocation bossId = ResourceLocation.fromNamespaceAndPath(namespace, path);
            EntityType<?> bossType = ForgeRegistries.ENTITY_TYPES.getValue(bossId);

            // The entity registry answers its default type for an unknown id, so the id is checked.
            if (ForgeRegistries.ENTITY_TYPES.containsKey(bossId)) {
                DelayTaskUtil.delayTask((ServerPlayer) player, 40, serverPlayer -> {
                    // Spawned one block above the block centre once the delay of 40 has passed.
                    Entity boss = bossType.m_20615_(world);
                    if (boss != null) {
                        boss.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
                        // Only in the level whose dimension id is fight_more:flat does the boss
                        // get the isFlatBoss flag, and it is set before the boss joins the world.
                        if (world.m_46472_().m_135782_().equals(ResourceLocation.fromNamespaceAndPath("fight_more", "flat"))) {
                            boss.getPersistentData().m_128379_("isFlatBoss", true);
                        }
                        world.m_7967_(boss);
                        // Sent only to the player who summoned, and only when the entity was
                        // created.
                        serverPlayer.m_213846_(Component.m_237113_("§c⚔ BOSS已降临！"));
                    }
                });
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Always zero, so mining makes no headway whether or not the block is configured.
        return 0.0F;
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.BLOCK;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SummoningBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only client levels get a ticker, which calls tick on the block entity each tick; server
        // levels get null, so the block entity does not tick there.
        if (level.f_46443_) {
            return (lvl, pos, st, be) -> {
                if (be instanceof SummoningBlockEntity) {
                    ((SummoningBlockEntity) be).tick();
                }
            };
        }
        return null;
    }
}
