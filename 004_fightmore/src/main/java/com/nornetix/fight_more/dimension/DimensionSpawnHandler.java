/*
 * Places four structure templates in the fight_more:flat dimension the first time that level loads
 * on the server. Each load event is filtered down to server levels of FLAT_DIM. ModDimensionData
 * then says whether placement already happened. If it has not, the templates are fetched from the
 * level's template manager and placed at the corners of a two by two grid, and the flag is set so
 * later loads skip the work.
 */
package com.nornetix.fight_more.dimension;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fight_more")
public class DimensionSpawnHandler {
    // 指定维度为 flat
    public static final ResourceKey<Level> FLAT_DIM = ResourceKey.m_135785_(
            Registries.f_256858_,
            ResourceLocation.fromNamespaceAndPath("fight_more", "flat")
    );

    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        // Other dimensions raise their own load events and are ignored here.
        if (!level.m_46472_().equals(FLAT_DIM)) return;

        ModDimensionData data = ModDimensionData.get(level);
        if (data.hasSpawnedOriginStructure()) return;

        StructureTemplateManager manager = level.m_215082_();
        ResourceLocation id1 = ResourceLocation.fromNamespaceAndPath("fight_more", "my_spawn_structure1");
        ResourceLocation id2 = ResourceLocation.fromNamespaceAndPath("fight_more", "my_spawn_structure2");
        ResourceLocation id3 = ResourceLocation.fromNamespaceAndPath("fight_more", "my_spawn_structure3");
        ResourceLocation id4 = ResourceLocation.fromNamespaceAndPath("fight_more", "my_spawn_structure4");

        StructureTemplate template1 = manager.m_230359_(id1);
        StructureTemplate template2 = manager.m_230359_(id2);
        StructureTemplate template3 = manager.m_230359_(id3);
        StructureTemplate template4 = manager.m_230359_(id4);

        // The four origins are 39 blocks apart on x and z: (0,0), (-39,0), (-39,-39) and (0,-39),
        // all at y 68. ResetFlatDimensionCommand repeats these ids and positions, so change both
        // together.
        BlockPos placePos1 = new BlockPos(0, 68, 0);
        BlockPos placePos2 = new BlockPos(-39, 68, 0);
        BlockPos placePos3 = new BlockPos(-39, 68, -39);
        BlockPos placePos4 = new BlockPos(0, 68, -39);

        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_74377_(Mirror.NONE)
                .m_74379_(Rotation.NONE)
                .m_74392_(false)
                .m_163782_(false);

        template1.m_230328_(level, placePos1, placePos1, settings, level.f_46441_, 2);
        template2.m_230328_(level, placePos2, placePos2, settings, level.f_46441_, 2);
        template3.m_230328_(level, placePos3, placePos3, settings, level.f_46441_, 2);
        template4.m_230328_(level, placePos4, placePos4, settings, level.f_46441_, 2);

        // The flag is set only after all four placements, so if one of them throws, it stays false
        // and the next load tries again.
        data.markSpawned();
    }
}
