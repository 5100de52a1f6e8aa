// Stand-in for Weapons of Minecraft: the Shadow Step skill, learned after Dodge Master.
package reascer.wom.skill.dodges;

import reascer.wom.gameasset.WOMSkills;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

public class ShadowStepSkill extends Skill {
    public ShadowStepSkill(SkillBuilder<? extends Skill> builder) { super(builder); }

    public Skill getPriorSkill() { return WOMSkills.DODGEMASTER; }
}
