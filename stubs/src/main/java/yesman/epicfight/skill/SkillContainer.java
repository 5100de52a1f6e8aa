// Stand-in for Epic Fight: one skill slot of a player, holding a skill and its data.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executer;
    private Skill containingSkill;
    private final SkillDataManager dataManager = new SkillDataManager();
    boolean initiated;
    int initiations;

    public SkillContainer(PlayerPatch<?> executer) { this.executer = executer; }

    public PlayerPatch<?> getExecuter() { return executer; }

    public Skill getSkill() { return containingSkill; }

    public SkillDataManager getDataManager() { return dataManager; }

    /** Takes the old skill out (removed) and puts the new one in (initiated). */
    public boolean setSkill(Skill skill) {
        if (skill == containingSkill) return false;
        if (containingSkill != null) containingSkill.onRemoved(this);
        containingSkill = skill;
        if (skill != null) skill.onInitiate(this);
        return true;
    }

    /** Host side: whether the skill here is initiated, and how many times it was. */
    public boolean isInitiated() { return initiated; }

    public int getInitiations() { return initiations; }
}
