/*
 * Overwrites ImpactGuardSkill.getPriorSkill so it returns null for every instance, whatever the
 * original returned.
 */
package com.nornetix.fight_more.mixin.epicfight;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.guard.ImpactGuardSkill;

@Mixin(value = ImpactGuardSkill.class, remap = false)
public class ImpactGuardSkillMixin {

    @Overwrite
    public Skill getPriorSkill() {
        return null;
    }
}
