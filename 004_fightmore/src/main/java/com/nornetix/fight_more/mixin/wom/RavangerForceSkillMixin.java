/*
 * Overwrites getPriorSkill in RavangerForceSkill so that it always returns null and the skill
 * lists no prior skill at all.
 */
package com.nornetix.fight_more.mixin.wom;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import reascer.wom.skill.dodges.RavangerForceSkill;

import yesman.epicfight.skill.Skill;

@Mixin(value = RavangerForceSkill.class, remap = false)
public class RavangerForceSkillMixin {

    @Overwrite
    public Skill getPriorSkill(){
        return null;
    }
}
