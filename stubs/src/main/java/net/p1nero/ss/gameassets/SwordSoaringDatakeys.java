// Stand-in for Sword Soaring: the values its skill keeps in the container.
package net.p1nero.ss.gameassets;

import yesman.epicfight.skill.SkillDataKey;

import java.util.function.Supplier;

public class SwordSoaringDatakeys {
    private static final SkillDataKey<Boolean> FLYING_KEY = new SkillDataKey<>(false, "sword_soaring:sword_soaring");
    /** Whether the player is flying on the sword. */
    public static final Supplier<SkillDataKey<Boolean>> FLYING = () -> FLYING_KEY;
}
