// Stand-in for Epic Fight: the skill slots the code names.
package yesman.epicfight.skill;

public enum SkillSlots implements SkillSlot { WEAPON_INNATE }
