// Stand-in for Minecraft: the spawn egg of an entity type, with its two colours.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

public class SpawnEggItem extends Item {
    private static final Map<EntityType<?>, SpawnEggItem> BY_ID = new HashMap<>();
    private final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<?> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        BY_ID.put(type, this);
    }

    /** getColor: the background for tint 0, else the highlight. */
    public int m_43211_(int tintIndex) { return tintIndex == 0 ? backgroundColor : highlightColor; }

    /** byId: the egg of the type, or null. */
    public static SpawnEggItem m_43213_(EntityType<?> type) { return BY_ID.get(type); }
}
