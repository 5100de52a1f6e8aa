/*
 * Overwrites getPriorSkill in DodgeMasterSkill so the skill always reports no prior skill by
 * returning null in place of its own answer.
 */
package com.nornetix.fight_more.mixin.wom;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import reascer.wom.skill.dodges.DodgeMasterSkill;

import yesman.epicfight.skill.Skill;

@Mixin(value = DodgeMasterSkill.class, remap = false)
public class DodgeMasterSkillMixin {

    @Overwrite
    public Skill getPriorSkill(){
        return null;
    }
}
