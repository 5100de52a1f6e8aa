// Stand-in for Invincible: holds once the node it is added to has cooled down for the patch.
package com.p1nero.invincible.conditions;

import com.p1nero.invincible.api.skill.ComboNode;
import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CooldownCondition implements Condition<LivingEntityPatch<?>> {
    /** The node it is added to. */
    public ComboNode node;

    @Override
    public boolean predicate(LivingEntityPatch<?> target) { return node.isReady(target); }
}
