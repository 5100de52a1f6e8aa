/*
 * Keeps one saved boolean telling whether the flat dimension's starting structures have been
 * placed. DimensionSpawnHandler reads it on level load and calls markSpawned after placing, while
 * load and m_7176_ turn it into and out of a CompoundTag.
 */
package com.nornetix.fight_more.dimension;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class ModDimensionData extends SavedData {
    private static final String NAME = "fight_more_dim_data";

    private boolean spawnedOriginStructure = false;

    public static ModDimensionData get(ServerLevel level) {
        return level.m_8895_()
                .m_164861_(ModDimensionData::load, ModDimensionData::new, NAME);
    }

    public boolean hasSpawnedOriginStructure() {
        return spawnedOriginStructure;
    }

    public void markSpawned() {
        this.spawnedOriginStructure = true;
        this.m_77762_();
    }

    public void resetSpawned() {
        this.spawnedOriginStructure = false;
        this.m_77762_();
    }

    // -------- 存取数据 -------- //

    public static ModDimensionData load(CompoundTag tag) {
        ModDimensionData data = new ModDimensionData();
        data.spawnedOriginStructure = tag.m_128471_("spawnedOriginStructure");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // The key must match the one read in load, or the saved value will not be read back.
        tag.m_128379_("spawnedOriginStructure", spawnedOriginStructure);
        return tag;
    }
}
