/*
 * Adds an operator command, /resetflat, that clears living non-player entities from the flat
 * dimension and places its four structures again. execute finds the level through
 * DimensionSpawnHandler.FLAT_DIM, runs clearAllLivingEntities and then generateStructures, and
 * reports how many entities were removed. The templates, positions and settings match the ones
 * DimensionSpawnHandler uses on first load. ModDimensionData is never read or changed, so the
 * once-only flag is left as it was.
 */
package com.nornetix.fight_more.dimension;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fight_more")
public class ResetFlatDimensionCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // requires hides and blocks the command for sources below permission level 2.
        dispatcher.register(
                Commands.m_82127_("resetflat")
                        .requires(source -> source.m_6761_(2)) // 仅 OP 可用
                        .executes(ResetFlatDimensionCommand::execute)
        );
    }

    /**
     * Returns 0 when the flat level is missing and 1 after a reset, as the command result.
     */
    private static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        MinecraftServer server = source.m_81377_();

        // m_129880_ gives null when the server has no level for FLAT_DIM, and the check below
        // turns that into an error message.
        ServerLevel flatLevel = server.m_129880_(DimensionSpawnHandler.FLAT_DIM);
        if (flatLevel == null) {
            source.m_81352_(Component.m_237113_("§c错误：找不到平坦维度！"));
            return 0;
        }

        // 清除所有生物实体（除了玩家）
        int entitiesCleared = clearAllLivingEntities(flatLevel);

        // 再次生成 4 个结构
        generateStructures(flatLevel);

        source.m_288197_(() ->
                Component.m_237113_("§a清除" + entitiesCleared + "个实体，结构已重置。"), true);

        return 1;
    }

    /**
     * 清除维度内所有 LivingEntity（排除玩家）
     * @return 被移除的实体数量
     */
    private static int clearAllLivingEntities(ServerLevel level) {
        int count = 0;
        // 收集所有实体（避免迭代器修改问题）
        List<Entity> entitiesCopy = new ArrayList<>();
        level.m_8583_().forEach(entitiesCopy::add);

        // Dropped items, projectiles and other non-living entities are kept, as are players; for
        // example, three zombies, a player and an item give a count of 3.
        for (Entity entity : entitiesCopy) {
            // 跳过玩家和非生物实体
            if (entity instanceof Player || !(entity instanceof LivingEntity livingEntity))
                continue;

            // 移除非玩家的生物实体
            if (livingEntity.m_6084_()) {
                // count rises only for entities that pass the m_6084_ check, so entities skipped
                // by it are neither removed nor counted.
                livingEntity.m_142687_(Entity.RemovalReason.DISCARDED);
                count++;
            }
        }
        return count;
    }

    /**
     * 在维度中生成4个结构
     */
    private static void generateStructures(ServerLevel level) {
        StructureTemplateManager manager = level.m_215082_();

        // StructureTemplate ID 注意和资源包对应（例如 data/fight_more/structures/my_spawn_structure1.nbt）
        ResourceLocation id1 = ResourceLocation.fromNamespaceAndPath("fight_more", "my_spawn_structure1");
        // These ids, and the positions below, must stay in step with
        // DimensionSpawnHandler.onLevelLoad, which places the same set on first load.
        ResourceLocation id2 = ResourceLocation.fromNamespaceAndPath("fight_more", "my_spawn_structure2");
        ResourceLocation id3 = ResourceLocation.fromNamespaceAndPath("fight_more", "my_spawn_structure3");
        ResourceLocation id4 = ResourceLocation.fromNamespaceAndPath("fight_more", "my_spawn_structure4");

        StructureTemplate template1 = manager.m_230359_(id1);
        StructureTemplate template2 = manager.m_230359_(id2);
        StructureTemplate template3 = manager.m_230359_(id3);
        StructureTemplate template4 = manager.m_230359_(id4);

        // 结构放置地点
        BlockPos placePos1 = new BlockPos(0, 68, 0);
        // The grid step is 39 blocks on x and z, giving the same four corners as on first load.
        BlockPos placePos2 = new BlockPos(-39, 68, 0);
        BlockPos placePos3 = new BlockPos(-39, 68, -39);
        BlockPos placePos4 = new BlockPos(0, 68, -39);


        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74377_(Mirror.NONE)
                .m_74379_(Rotation.NONE)
                .m_74392_(false)
                .m_163782_(false);

        // 放置结构
        template1.m_230328_(level, placePos1, placePos1, settings, level.f_46441_, 2);
        // All four placements share one settings object and the level's f_46441_, as in
        // DimensionSpawnHandler.
        template2.m_230328_(level, placePos2, placePos2, settings, level.f_46441_, 2);
        template3.m_230328_(level, placePos3, placePos3, settings, level.f_46441_, 2);
        template4.m_230328_(level, placePos4, placePos4, settings, level.f_46441_, 2);
    }
}
