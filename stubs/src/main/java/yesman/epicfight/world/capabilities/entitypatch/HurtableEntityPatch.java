// Stand-in for Epic Fight: the patch of an entity that can be hurt.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;

public abstract class HurtableEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
    /** Whether the knockback of the hit being taken is cancelled. */
    protected boolean cancelKnockback;
}
