// Stand-in for Epic Fight: a skill slot; Epic Fight's and other mods' slots are kept in one enum manager, each at its place.
package yesman.epicfight.skill;

import yesman.epicfight.api.utils.ExtendableEnumManager;

import java.util.List;

public interface SkillSlot {
    ExtendableEnumManager<SkillSlot> ENUM_MANAGER = new ExtendableEnumManager<>();

    /** Its place among every mod's slots. */
    default int universalOrdinal() { return List.copyOf(ENUM_MANAGER.universalValues()).indexOf(this); }
}
