// Stand-in for Epic Fight: its capabilities.
package yesman.epicfight.world.capabilities;

import net.minecraftforge.common.capabilities.Capability;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EpicFightCapabilities {
    /** The entity's patch, attached by CapabilityEvent. */
    public static final Capability<EntityPatch> CAPABILITY_ENTITY = new Capability<>("epicfight:entity");
}
