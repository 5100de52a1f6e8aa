// Stand-in for Epic Fight: Nightfall: its parrying skill, learned after Weapons of Minecraft's Counter Attack.
package com.hm.efn.skill.guard;

import reascer.wom.gameasset.WOMSkills;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.skill.guard.ParryingSkill;

public class EFNParryingSkill extends ParryingSkill {
    public EFNParryingSkill(GuardSkill.Builder builder) { super(builder); }

    public Skill getPriorSkill() { return WOMSkills.COUNTER_ATTACK; }
}
