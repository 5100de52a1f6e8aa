/*
 * Replaces CounterAttack's getPriorSkill with a mixin overwrite so that it always returns null and
 * reports no prior skill.
 */
package com.nornetix.fight_more.mixin.wom;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import reascer.wom.skill.guard.CounterAttack;

import yesman.epicfight.skill.Skill;

@Mixin(value = CounterAttack.class, remap = false)
public class CounterAttackMixin {

    @Overwrite
    public Skill getPriorSkill(){
        return null;
    }
}
