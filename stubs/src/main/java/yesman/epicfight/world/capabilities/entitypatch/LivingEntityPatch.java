// Stand-in for Epic Fight: the patch of a living entity.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityPatch<T extends LivingEntity> extends HurtableEntityPatch<T> {
}
