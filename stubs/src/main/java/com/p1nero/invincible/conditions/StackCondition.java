// Stand-in for Invincible: holds while the player's weapon innate stacks are within the range.
package com.p1nero.invincible.conditions;

import yesman.epicfight.data.conditions.Condition;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class StackCondition implements Condition<LivingEntityPatch<?>> {
    private final int min;
    private final int max;

    public StackCondition(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean predicate(LivingEntityPatch<?> target) {
        if (!(target instanceof PlayerPatch<?> playerpatch)) return false;
        int stack = playerpatch.getSkill(SkillSlots.WEAPON_INNATE).getStack();
        return stack >= min && stack <= max;
    }
}
