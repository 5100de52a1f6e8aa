// Stand-in for Epic Fight: the impact guard skill, learned after its prior skill.
package yesman.epicfight.skill.guard;

import yesman.epicfight.skill.Skill;

public class ImpactGuardSkill extends GuardSkill {
    private final Skill priorSkill;

    public ImpactGuardSkill(Skill priorSkill) {
        super(new Builder());
        this.priorSkill = priorSkill;
    }

    /** The skill to learn before this one. */
    public Skill getPriorSkill() { return priorSkill; }
}
