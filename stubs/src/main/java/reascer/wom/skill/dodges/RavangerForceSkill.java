// Stand-in for Weapons of Minecraft: the Ravager Force skill, learned after Dancing Blade.
package reascer.wom.skill.dodges;

import reascer.wom.gameasset.WOMSkills;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

public class RavangerForceSkill extends Skill {
    public RavangerForceSkill(SkillBuilder<? extends Skill> builder) { super(builder); }

    public Skill getPriorSkill() { return WOMSkills.DANCING_BLADE; }
}
