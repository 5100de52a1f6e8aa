/*
 * Implements a hold-to-use item that moves a player between the fixed "fight_more:flat" dimension
 * and the place they left. m_7203_ only calls m_6672_ and returns the stack. The server-side work
 * happens in m_5922_. Outside the flat dimension, it writes the player's dimension and block
 * position into the stack's tag and sends them to fixed coordinates in the flat dimension. Inside
 * the flat dimension, it reads that tag back to return them. The stack's tag is the only state, so
 * the return depends on this same stack having made the outbound trip. A missing tag or an
 * unavailable saved dimension falls back to the overworld spawn.
 */
package com.nornetix.fight_more.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class DimensionTeleportItem extends Item {

    /**
     * Compared with the current level's key in m_5922_ to choose the direction, and looked up on
     * the server in teleportToFlat.
     */
    public static final ResourceKey<Level> FLAT_DIM =
            ResourceKey.m_135785_(Registries.f_256858_,
                    ResourceLocation.fromNamespaceAndPath("fight_more", "flat"));

    /**
     * Tag keys for the outbound position. storeLocation writes all four, while teleportBack tests
     * only TAG_DIMENSION before reading the three coordinates.
     */
    private static final String TAG_DIMENSION = "stored_dimension";
    private static final String TAG_X = "stored_x";
    private static final String TAG_Y = "stored_y";
    private static final String TAG_Z = "stored_z";

    private static final int USE_DURATION = 40;

    public DimensionTeleportItem(Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // On the client, or for a user that is not a ServerPlayer, the stack is returned
        // untouched. Once f_46443_ is false, the level is cast to ServerLevel below.
        if (level.f_46443_ || !(entity instanceof ServerPlayer player)) {
            return stack;
        }

        ServerLevel currentLevel = (ServerLevel) level;

        if (currentLevel.m_46472_().equals(FLAT_DIM)) {
            teleportBack(player, stack);
        } else {
            // The position is recorded before the teleport so that it is the pre-teleport one.
            // Each outbound use overwrites the previous record.
            storeLocation(stack, currentLevel, player.m_20183_());
            teleportToFlat(player);
        }

        return stack;
    }

    private void storeLocation(ItemStack stack, ServerLevel level, BlockPos pos) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_(TAG_DIMENSION, level.m_46472_().m_135782_().toString());
        tag.m_128405_(TAG_X, pos.m_123341_());
        tag.m_128405_(TAG_Y, pos.m_123342_());
        tag.m_128405_(TAG_Z, pos.m_123343_());
    }

    private void teleportToFlat(ServerPlayer player) {
        // If the flat dimension cannot be found the lookup is null and the player stays put,
        // although storeLocation has already overwritten the stored position.
        ServerLevel flatLevel = player.f_8924_.m_129880_(FLAT_DIM);
        if (flatLevel != null) {
            // Fixed arrival point (50, 69, 0) with rotation arguments 90 and 0, wherever the
            // player came from.
            player.m_8999_(flatLevel, 50, 69, 0, 90.0f, 0.0f);
        }
    }

    private void teleportBack(ServerPlayer player, ItemStack stack) {
        // This accessor can give null, which is handled below. storeLocation uses m_41784_ instead
        // because it writes.
        CompoundTag tag = stack.m_41783_();

        if (tag == null || !tag.m_128441_(TAG_DIMENSION)) {
            teleportToOverworldSpawn(player);
            return;
        }

        String dimStr = tag.m_128461_(TAG_DIMENSION);
        // The stored string is the dimension location's toString, such as "minecraft:the_nether",
        // rebuilt here into a level key.
        ResourceLocation dimLoc = ResourceLocation.parse(dimStr);
        ResourceKey<Level> dimKey = ResourceKey.m_135785_(Registries.f_256858_, dimLoc);

        ServerLevel targetLevel = player.f_8924_.m_129880_(dimKey);

        if (targetLevel != null) {
            int x = tag.m_128451_(TAG_X);
            int y = tag.m_128451_(TAG_Y);
            int z = tag.m_128451_(TAG_Z);
            // Adding 0.5 to x and z centres the player on the stored block, and the current
            // rotation is kept. For example, a stored x=10, z=-3 lands at 10.5, -2.5.
            player.m_8999_(targetLevel, x + 0.5, y, z + 0.5, player.m_146908_(), player.m_146909_());
        } else {
            teleportToOverworldSpawn(player);
        }
    }

    private void teleportToOverworldSpawn(ServerPlayer player) {
        // Shared fallback for a missing tag and an unavailable saved dimension. It centres on the
        // spawn block the same way teleportBack does.
        ServerLevel overworld = player.f_8924_.m_129880_(Level.f_46428_);
        BlockPos spawnPos = overworld.m_220360_();
        player.m_8999_(overworld, spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Two fixed Chinese lines with § colour codes: hold right-click to go to the boss
        // challenge dimension, and use it there to return to the original world.
        tooltip.add(Component.m_237113_("§7长按右键传送至BOSS挑战维度"));
        tooltip.add(Component.m_237113_("§7在维度内使用可以返回原世界"));
    }
}
