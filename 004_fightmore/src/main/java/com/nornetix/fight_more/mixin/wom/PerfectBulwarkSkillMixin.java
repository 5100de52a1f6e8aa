/*
 * Overwrites getPriorSkill in PerfectBulwarkSkill so that the method always returns null and the
 * skill lists no prior skill.
 */
package com.nornetix.fight_more.mixin.wom;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import reascer.wom.skill.guard.PerfectBulwarkSkill;

import yesman.epicfight.skill.Skill;

@Mixin(value = PerfectBulwarkSkill.class, remap = false)
public class PerfectBulwarkSkillMixin {

    @Overwrite
    public Skill getPriorSkill(){
        return null;
    }
}
