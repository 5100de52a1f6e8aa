// Stand-in for Epic Fight: a condition on an entity's patch given as code.
package yesman.epicfight.data.conditions.entity;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.util.function.Predicate;

public class CustomCondition implements Condition<LivingEntityPatch<?>> {
    private final Predicate<LivingEntityPatch<?>> predicate;

    public CustomCondition(Predicate<LivingEntityPatch<?>> predicate) { this.predicate = predicate; }

    @Override
    public boolean predicate(LivingEntityPatch<?> target) { return predicate.test(target); }
}
