// Stand-in for Epic Fight Bow: its skills the code names.
package com.p1nero.epicfightbow.gameassets;

import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.skill.Skill;

public class EFBowSkills {
    public static final Skill MORTIS_INNATE = new Skill(Skill.createBuilder().setRegistryName(new ResourceLocation("epicfightbow", "mortis_innate")));
}
