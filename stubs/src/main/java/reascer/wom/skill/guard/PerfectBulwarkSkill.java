// Stand-in for Weapons of Minecraft: the Perfect Bulwark skill, learned after Dodge Master.
package reascer.wom.skill.guard;

import reascer.wom.gameasset.WOMSkills;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

public class PerfectBulwarkSkill extends Skill {
    public PerfectBulwarkSkill(SkillBuilder<? extends Skill> builder) { super(builder); }

    public Skill getPriorSkill() { return WOMSkills.DODGEMASTER; }
}
