// Stand-in for Weapons of Minecraft: the Ender Step skill, learned after Precise Roll.
package reascer.wom.skill.dodges;

import reascer.wom.gameasset.WOMSkills;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

public class EnderStepSkill extends Skill {
    public EnderStepSkill(SkillBuilder<? extends Skill> builder) { super(builder); }

    public Skill getPriorSkill() { return WOMSkills.PRECISE_ROLL; }
}
