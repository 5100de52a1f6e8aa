/*
 * Supplies tint colours for the entity spawner item, based on the entity id stored in each stack.
 * A well-formed and registered id borrows the colours of that entity's spawn egg, and any other
 * case falls back to two shades of grey. The handler registers itself for the "entity_spawner"
 * item when the client's item colour handlers are registered on the mod bus.
 */
package com.nornetix.fight_more.client;

import com.nornetix.fight_more.Fight_more;
import com.nornetix.fight_more.item.EntitySpawnerItem;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "fight_more", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntitySpawnerItemColor implements ItemColor {
    /**
     * Layer 0 gets the lighter grey as its base. Every other tint index gets the darker grey.
     */
    private static final int DEFAULT_BASE_COLOR = 0x888888;
    private static final int DEFAULT_HIGHLIGHT_COLOR = 0x444444;

    @Override
    public int m_92671_(ItemStack stack, int tintIndex) {
        String entityId = EntitySpawnerItem.getEntityId(stack);

        if (entityId.isEmpty()) {
            return tintIndex == 0 ? DEFAULT_BASE_COLOR : DEFAULT_HIGHLIGHT_COLOR;
        }

        // Only a plain "namespace:path" passes. Extra colons, or a trailing colon that split
        // drops, fall back to grey, as do characters an id does not allow and unregistered ids.
        String[] parts = entityId.split(":");
        if (!EntitySpawnerItem.isValidEntityId(entityId)) {
            return tintIndex == 0 ? DEFAULT_BASE_COLOR : DEFAULT_HIGHLIGHT_COLOR;
        }

        // parts[0] and parts[1] are safe to index here only because isValidEntityId has already
        // passed the same string.
        ResourceLocation entityLocation = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(entityLocation);

        if (entityType == null) {
            return tintIndex == 0 ? DEFAULT_BASE_COLOR : DEFAULT_HIGHLIGHT_COLOR;
        }

        // The egg lookup finds spawn eggs for the entity type, and the egg's own colour for this
        // tint index is used. An entity without an egg falls through to grey.
        SpawnEggItem spawnEgg = ForgeSpawnEggItem.fromEntityType(entityType);
        if (spawnEgg != null) {
            return spawnEgg.m_43211_(tintIndex);
        }

        return tintIndex == 0 ? DEFAULT_BASE_COLOR : DEFAULT_HIGHLIGHT_COLOR;
    }

    @SubscribeEvent
    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        // The target item is looked up by id at the time the colour handler is registered, so the
        // item must already be in the item registry by then.
        event.register(new EntitySpawnerItemColor(),
                new ItemLike[]{ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath(Fight_more.MODID, "entity_spawner"))}
        );
    }
}
