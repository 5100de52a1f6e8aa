// Stand-in for Weapons of Minecraft: the Precise Roll skill, learned after Ravager Force.
package reascer.wom.skill.dodges;

import reascer.wom.gameasset.WOMSkills;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

public class PreciseRollSkill extends Skill {
    public PreciseRollSkill(SkillBuilder<? extends Skill> builder) { super(builder); }

    public Skill getPriorSkill() { return WOMSkills.RAVAGER_FORCE; }
}
