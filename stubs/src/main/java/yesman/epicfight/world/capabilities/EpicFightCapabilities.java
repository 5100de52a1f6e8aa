// Stand-in for Epic Fight: its capabilities.
package yesman.epicfight.world.capabilities;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EpicFightCapabilities {
    /** The entity's patch, attached by CapabilityEvent. */
    public static final Capability<EntityPatch> CAPABILITY_ENTITY = new Capability<>("epicfight:entity");

    /** The entity's patch when it has one of the type asked for, else null. */
    public static <T extends EntityPatch> T getEntityPatch(Entity entity, Class<T> type) {
        if (entity == null) return null;
        EntityPatch<?> patch = entity.getCapability(CAPABILITY_ENTITY).orElse(null);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
