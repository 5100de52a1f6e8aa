// Stand-in for Epic Fight: its capabilities.
package yesman.epicfight.world.capabilities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

import java.util.HashMap;
import java.util.Map;

public class EpicFightCapabilities {
    /** The entity's patch, attached by CapabilityEvent. */
    public static final Capability<EntityPatch> CAPABILITY_ENTITY = new Capability<>("epicfight:entity");

    /** Host side: what Epic Fight makes of each item (its weapon data); items not listed have the empty capability. */
    public static final Map<Item, CapabilityItem> ITEM_CAPABILITIES = new HashMap<>();

    public static CapabilityItem getItemStackCapability(ItemStack stack) { return ITEM_CAPABILITIES.getOrDefault(stack.m_41720_(), CapabilityItem.EMPTY); }

    /** The entity's patch when it has one of the type asked for, else null. */
    public static <T extends EntityPatch> T getEntityPatch(Entity entity, Class<T> type) {
        if (entity == null) return null;
        EntityPatch<?> patch = entity.getCapability(CAPABILITY_ENTITY).orElse(null);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
