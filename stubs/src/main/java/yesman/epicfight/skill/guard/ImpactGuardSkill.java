// Stand-in for Epic Fight: the impact guard skill, learned after the guard.
package yesman.epicfight.skill.guard;

import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.Skill;

public class ImpactGuardSkill extends GuardSkill {
    public ImpactGuardSkill(Builder builder) { super(builder); }

    /** The skill to learn before this one. */
    public Skill getPriorSkill() { return EpicFightSkills.GUARD; }
}
