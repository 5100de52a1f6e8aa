// Stand-in for Epic Fight: the key of one value a skill keeps for its player.
package yesman.epicfight.skill;

public class SkillDataKey<T> {}
