// Stand-in for Sword Soaring: the sword controller skill, built through the mod's registry worker.
package net.p1nero.ss.gameassets.skills;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

public class SwordControllerSkills {
    public static Skill SWORD_CONTROLLER;

    public static void buildSwordControllerSkills(SkillBuildEvent.ModRegistryWorker event) {
        SWORD_CONTROLLER = event.build("sword_controller", Skill::new, Skill.createBuilder());
    }
}
