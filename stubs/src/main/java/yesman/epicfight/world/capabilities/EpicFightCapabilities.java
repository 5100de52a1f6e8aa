// Stand-in for Epic Fight: its capabilities.
package yesman.epicfight.world.capabilities;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EpicFightCapabilities {
    /** The entity's patch, attached by CapabilityEvent. */
    public static final Capability<EntityPatch> CAPABILITY_ENTITY = new Capability<>("epicfight:entity");

    /** Host side: the capability Epic Fight's weapon data gives each item. */
    public static final java.util.Map<net.minecraft.world.item.Item, yesman.epicfight.world.capabilities.item.CapabilityItem> ITEM_CAPABILITIES = new java.util.HashMap<>();

    /** The stack's item capability, the empty one for a plain item. */
    public static yesman.epicfight.world.capabilities.item.CapabilityItem getItemStackCapability(net.minecraft.world.item.ItemStack stack) {
        return ITEM_CAPABILITIES.getOrDefault(stack.m_41720_(), yesman.epicfight.world.capabilities.item.CapabilityItem.EMPTY);
    }

    /** The entity's patch when it has one of the type asked for, else null. */
    public static <T extends EntityPatch> T getEntityPatch(Entity entity, Class<T> type) {
        if (entity == null) return null;
        EntityPatch<?> patch = entity.getCapability(CAPABILITY_ENTITY).orElse(null);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
