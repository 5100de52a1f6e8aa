// Stand-in for Epic Fight: the skill edit screen: a row for each skill slot.
package yesman.epicfight.client.gui.screen;

import yesman.epicfight.skill.SkillSlot;

import java.util.ArrayList;
import java.util.List;

public class SkillEditScreen {
    private final List<SkillSlot> rows = new ArrayList<>();

    /** init. */
    public void m_7856_() {
        rows.clear();
        for (SkillSlot slot : SkillSlot.ENUM_MANAGER.universalValues()) rows.add(slot);
    }

    /** Host side: the slots shown, in order. */
    public List<SkillSlot> getRows() { return rows; }
}
