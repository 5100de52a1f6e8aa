// Stand-in for Forge: spawn eggs of mod entity types.
package net.minecraftforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem {
    /** The egg of the type, vanilla or modded, or null. */
    public static SpawnEggItem fromEntityType(EntityType<?> type) { return SpawnEggItem.m_43213_(type); }
}
