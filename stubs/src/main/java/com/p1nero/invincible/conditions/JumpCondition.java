// Stand-in for Invincible: holds while the entity is off the ground.
package com.p1nero.invincible.conditions;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class JumpCondition implements Condition<LivingEntityPatch<?>> {
    @Override
    public boolean predicate(LivingEntityPatch<?> target) { return !target.getOriginal().m_20096_(); }
}
