// Stand-in for Epic Fight: a skill slot; Epic Fight's and other mods' slots are kept in one enum manager.
package yesman.epicfight.skill;

import yesman.epicfight.api.utils.ExtendableEnumManager;

public interface SkillSlot {
    ExtendableEnumManager<SkillSlot> ENUM_MANAGER = new ExtendableEnumManager<>();
}
