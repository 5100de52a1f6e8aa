// Stand-in for Epic Fight: a slot a player holds a skill in.
package yesman.epicfight.skill;

public interface SkillSlot {}
