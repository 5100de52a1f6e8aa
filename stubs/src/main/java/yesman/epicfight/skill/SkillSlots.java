// Stand-in for Epic Fight: its skill slots.
package yesman.epicfight.skill;

public enum SkillSlots implements SkillSlot {
    BASIC_ATTACK, AIR_ATTACK, DODGE, GUARD, WEAPON_INNATE, WEAPON_PASSIVE, MOVER, IDENTITY, PASSIVE1, PASSIVE2, PASSIVE3
}
