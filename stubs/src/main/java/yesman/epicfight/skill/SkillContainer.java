// Stand-in for Epic Fight: one skill slot of a player, holding a skill, its stacks, its resource and its skill data.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executer;
    private Skill containingSkill;
    boolean initiated;
    int stack;
    float resource;
    int initiations;
    private final SkillDataManager dataManager = new SkillDataManager();

    public SkillContainer(PlayerPatch<?> executer) { this.executer = executer; }

    public PlayerPatch<?> getExecutor() { return executer; }

    public Skill getSkill() { return containingSkill; }

    public SkillDataManager getDataManager() { return dataManager; }

    /** Takes the old skill out (removed) and puts the new one in (initiated). */
    public boolean setSkill(Skill skill) {
        if (skill == containingSkill) return false;
        if (containingSkill != null) containingSkill.onRemoved(this);
        containingSkill = skill;
        stack = 0;
        resource = 0;
        if (skill != null) skill.onInitiate(this);
        return true;
    }

    public int getStack() { return stack; }

    /** The consumption gathered toward the next stack. */
    public float getResource() { return resource; }

    /** Host side: whether the skill here is initiated, and how many times it was. */
    public boolean isInitiated() { return initiated; }

    public int getInitiations() { return initiations; }
}
