/*
 * Detects a summoning shape built around a placed block and turns it into a boss spawn. When one
 * of two block types is placed on the server, the shape is checked along the east–west axis and
 * then the north–south axis. If either axis matches, the boss spawns two blocks below, the shape
 * is destroyed without drops, and sound and particles play at the spawn point. A separate login
 * handler sends every joining player a fixed red chat message.
 */
package com.nornetix.fight_more.events;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "fight_more")
public class SculkWardenSummoner {
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().m_5776_()) return;

        // The cast comes after the client-side return, so only a server level reaches it.
        Level world = (Level) event.getLevel();
        BlockPos pos = event.getPos();

        // Either of the two block types can trigger the summon, but only when
        // checkWardenSummonStructure also matches.
        if ((event.getPlacedBlock().m_60734_() == Blocks.f_50143_ ||
                event.getPlacedBlock().m_60734_() == Blocks.f_50144_) &&
                checkWardenSummonStructure(world, pos)) {
            // removeSummonStructure re-runs checkDirection to find the axis, so it must run while
            // the shape is still intact.
            summonWardenBoss(world, pos);
            removeSummonStructure(world, pos);
            playSummonEffects(world, pos);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        // The message is sent unconditionally on every login.
        MutableComponent message = Component.m_237113_("-当前游戏文件不完整,请重新安装整合包！规范安装，不要随意删减任何文件夹，如hotai等都含有重要魔改文件。")
                .m_130948_(Style.f_131099_.m_131136_(true).m_131140_(ChatFormatting.RED));
        player.m_213846_(message);
    }

    private static boolean checkWardenSummonStructure(Level world, BlockPos pumpkinPos) {
        boolean isEastWestValid = checkDirection(world, pumpkinPos, Direction.EAST, Direction.WEST);
        boolean isNorthSouthValid = checkDirection(world, pumpkinPos, Direction.NORTH, Direction.SOUTH);
        // Both axes are tested and either one is enough, so a shape built on both axes also
        // matches.
        return isEastWestValid || isNorthSouthValid;
    }

    // 结构：南瓜两侧为空气，中层三格为方块，底层中间为方块、两侧为空气
    private static boolean checkDirection(Level world, BlockPos pumpkinPos, Direction dir1, Direction dir2) {
        // Both cells beside the placed block, along the axis being tested, must be air.
        if (world.m_8055_(pumpkinPos.m_121945_(dir1)).m_60734_() != Blocks.f_50016_ ||
                world.m_8055_(pumpkinPos.m_121945_(dir2)).m_60734_() != Blocks.f_50016_) {
            return false;
        }
        BlockPos middleLayer = pumpkinPos.m_7495_();
        if (world.m_8055_(middleLayer.m_121945_(dir1)).m_60734_() != Blocks.f_220855_ ||
                world.m_8055_(middleLayer).m_60734_() != Blocks.f_220855_ ||
                world.m_8055_(middleLayer.m_121945_(dir2)).m_60734_() != Blocks.f_220855_) {
            return false;
        }
        BlockPos bottomLayer = middleLayer.m_7495_();
        // In the bottom row the centre must be the middle-row type, with air on both sides.
        // Together with the rows above, this forms a block above a row of three, which stands on a
        // single centre block.
        return world.m_8055_(bottomLayer.m_121945_(dir1)).m_60734_() == Blocks.f_50016_ &&
                world.m_8055_(bottomLayer).m_60734_() == Blocks.f_220855_ &&
                world.m_8055_(bottomLayer.m_121945_(dir2)).m_60734_() == Blocks.f_50016_;
    }

    private static void removeSummonStructure(Level world, BlockPos pumpkinPos) {
        // The axis is computed before the placed block is destroyed, because the check needs the
        // whole shape still standing.
        boolean isEastWest = checkDirection(world, pumpkinPos, Direction.EAST, Direction.WEST);
        // false destroys the block without dropping it as an item.
        world.m_46961_(pumpkinPos, false);
        BlockPos middleLayer = pumpkinPos.m_7495_();
        // Only the two sides of the axis the shape matched along are checked (east-west when it
        // matched there), so a block beside it on the other axis stays. Only blocks of the
        // middle-row type are removed.
        for (Direction dir : isEastWest ? new Direction[]{Direction.EAST, Direction.WEST} : new Direction[]{Direction.NORTH, Direction.SOUTH}) {
            BlockPos posToCheck = middleLayer.m_121945_(dir);
            if (world.m_8055_(posToCheck).m_60734_() == Blocks.f_220855_) {
                world.m_46961_(posToCheck, false);
            }
        }
        // The centres of the middle and bottom rows are destroyed without a type check, because
        // the match already required them.
        world.m_46961_(middleLayer, false);
        BlockPos bottomLayer = middleLayer.m_7495_();
        world.m_46961_(bottomLayer, false);
    }

    private static void summonWardenBoss(Level world, BlockPos summonPos) {
        // onBlockPlace has already returned on the client, so this check only matters for other
        // callers.
        if (!world.f_46443_) {
            ResourceLocation wardenBossId = ResourceLocation.fromNamespaceAndPath("spice", "warden_boss");
            EntityType<?> wardenBossType = ForgeRegistries.ENTITY_TYPES.getValue(wardenBossId);
            // If spice:warden_boss is not registered (the registry would answer its default type),
            // nothing spawns, but onBlockPlace still removes the structure and plays effects.
            if (ForgeRegistries.ENTITY_TYPES.containsKey(wardenBossId)) {
                Entity warden = wardenBossType.m_20615_(world);
                if (warden != null) {
                    // Two blocks below the placed block is the centre of the bottom row. Adding
                    // 0.5 to x and z centres the entity on that block.
                    BlockPos spawnPos = summonPos.m_6625_(2);
                    warden.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                    world.m_7967_(warden);
                }
            }
        }
    }

    private static void playSummonEffects(Level world, BlockPos pos) {
        BlockPos effectPos = pos.m_6625_(2);
        // The sound plays at the spawn point in the hostile category, with volume 1 and pitch 0.8.
        world.m_5594_(null, effectPos, SoundEvents.f_215781_, SoundSource.HOSTILE, 1.0F, 0.8F);
        // Particles are sent through ServerLevel, one block above the spawn block. There are 50 of
        // the first type spread by 1 on each axis at speed 0.2, and 10 of the second spread by 0.5
        // with no speed.
        if (world instanceof ServerLevel serverWorld) {
            serverWorld.m_8767_(ParticleTypes.f_235898_,
                    effectPos.m_123341_() + 0.5, effectPos.m_123342_() + 1.0, effectPos.m_123343_() + 0.5,
                    50, 1.0, 1.0, 1.0, 0.2);
            serverWorld.m_8767_(ParticleTypes.f_235902_,
                    effectPos.m_123341_() + 0.5, effectPos.m_123342_() + 1.0, effectPos.m_123343_() + 0.5,
                    10, 0.5, 0.5, 0.5, 0.0);
        }
    }
}
