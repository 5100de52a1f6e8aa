// Stand-in for Epic Fight: one skill slot of a player, holding a skill.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executer;
    private Skill containingSkill;
    boolean initiated;
    int stack;
    float resource;
    private final SkillDataManager dataManager = new SkillDataManager();
    int initiations;

    public SkillContainer(PlayerPatch<?> executer) { this.executer = executer; }

    public PlayerPatch<?> getExecuter() { return executer; }

    public Skill getSkill() { return containingSkill; }

    /** Takes the old skill out (removed) and puts the new one in (initiated). */
    public boolean setSkill(Skill skill) {
        if (skill == containingSkill) return false;
        if (containingSkill != null) containingSkill.onRemoved(this);
        containingSkill = skill;
        if (skill != null) skill.onInitiate(this);
        return true;
    }

    public int getStack() { return stack; }

    public float getResource() { return resource; }

    public SkillDataManager getDataManager() { return dataManager; }

    /** Host side: whether the skill here is initiated, and how many times it was. */
    public boolean isInitiated() { return initiated; }

    public int getInitiations() { return initiations; }
}
