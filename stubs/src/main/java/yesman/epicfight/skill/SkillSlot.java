// Stand-in for Epic Fight: a skill slot of a player.
package yesman.epicfight.skill;

public interface SkillSlot {}
