/*
 * Overwrites buildSwordControllerSkills with an empty body, so during the skill build event this
 * method registers none of the sword controller skills.
 */
package com.nornetix.fight_more.mixin.othermod;

import net.p1nero.ss.gameassets.skills.SwordControllerSkills;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;

@Mixin(value = SwordControllerSkills.class, remap = false)
public class SwordControllerSkillsMixin {

    /**
     * @reason Skip building the sword controller skills.
     */
    @Overwrite
    public static void buildSwordControllerSkills(SkillBuildEvent.ModRegistryWorker event) {

    }

}
