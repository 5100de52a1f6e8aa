// Stand-in for Weapons of Minecraft: the Counter Attack skill, learned after Perfect Bulwark.
package reascer.wom.skill.guard;

import reascer.wom.gameasset.WOMSkills;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

public class CounterAttack extends Skill {
    public CounterAttack(SkillBuilder<? extends Skill> builder) { super(builder); }

    public Skill getPriorSkill() { return WOMSkills.PERFECT_BULWARK; }
}
