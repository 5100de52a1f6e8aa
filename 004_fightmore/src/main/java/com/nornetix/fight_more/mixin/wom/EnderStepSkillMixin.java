/*
 * Overwrites EnderStepSkill's getPriorSkill so that it always returns null, and the skill then
 * names no prior skill.
 */
package com.nornetix.fight_more.mixin.wom;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import reascer.wom.skill.dodges.EnderStepSkill;

import yesman.epicfight.skill.Skill;

@Mixin(value = EnderStepSkill.class, remap = false)
public class EnderStepSkillMixin {

    @Overwrite
    public Skill getPriorSkill(){
        return null;
    }
}
