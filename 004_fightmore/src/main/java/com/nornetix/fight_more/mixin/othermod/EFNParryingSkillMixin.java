/*
 * Makes EFNParryingSkill report no prior skill for any instance: getPriorSkill is overwritten to
 * return null, and callers must handle the null.
 */
package com.nornetix.fight_more.mixin.othermod;

import com.hm.efn.skill.guard.EFNParryingSkill;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import yesman.epicfight.skill.Skill;

@Mixin(value = EFNParryingSkill.class,remap = false)
public class EFNParryingSkillMixin {

    /**
     * @reason Remove prior skill.
     */
    @Overwrite
    public Skill getPriorSkill() {
        return null;
    }

}
