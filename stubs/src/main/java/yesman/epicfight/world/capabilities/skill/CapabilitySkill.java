// Stand-in for Epic Fight: the skill containers of a player.
package yesman.epicfight.world.capabilities.skill;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapabilitySkill {
    private final PlayerPatch<?> executer;
    public final List<SkillContainer> skillContainers = new ArrayList<>();
    private final Map<SkillSlot, SkillContainer> slots = new HashMap<>();

    public CapabilitySkill(PlayerPatch<?> executer) { this.executer = executer; }

    /** The container holding the skill, or null when the player does not have it. */
    public SkillContainer getSkillContainer(Skill skill) {
        for (SkillContainer container : skillContainers) {
            if (container.getSkill() == skill) return container;
        }
        return null;
    }

    /** The container of the slot, empty until a skill is put in. */
    public SkillContainer getSkillContainerFor(SkillSlot slot) {
        return slots.computeIfAbsent(slot, s -> {
            SkillContainer container = new SkillContainer(executer, s);
            skillContainers.add(container);
            return container;
        });
    }

    /** Host side: a new container with the skill in it, as when the player learns and equips it. */
    public SkillContainer equip(Skill skill) {
        SkillContainer container = new SkillContainer(executer);
        skillContainers.add(container);
        container.setSkill(skill);
        return container;
    }
}
