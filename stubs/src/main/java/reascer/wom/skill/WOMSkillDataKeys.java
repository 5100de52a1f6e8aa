// Stand-in for Weapons of Minecraft: the skill values the code reads and sets, each kept by one of its skills.
package reascer.wom.skill;

import yesman.epicfight.skill.SkillDataKey;

import java.util.function.Supplier;

public class WOMSkillDataKeys {
    public static final Supplier<SkillDataKey<Boolean>> SOLAR_OBSCURIDAD = key(false, "wom:solar_arcano");
    public static final Supplier<SkillDataKey<Float>> HEAT_LEVEL = key(0.0F, "wom:solar_passive");
    public static final Supplier<SkillDataKey<Integer>> BULLET_LOADED = key(0, "wom:ender_blaster_passive");
    public static final Supplier<SkillDataKey<Integer>> BULLET_OVERLOADED = key(0, "wom:ender_blaster_passive");
    public static final Supplier<SkillDataKey<Boolean>> GUARD_POINT = key(false, "wom:regierung");
    public static final Supplier<SkillDataKey<Integer>> STACK = key(0, "wom:herrscher_passive");
    public static final Supplier<SkillDataKey<Integer>> CHARGING_TIME = key(0, "wom:regierung");

    /** A key of the skill, with the typed default of Epic Fight's key factories. */
    private static <T> Supplier<SkillDataKey<T>> key(T defaultValue, String skill) {
        SkillDataKey<T> key = new SkillDataKey<>(defaultValue, skill);
        return () -> key;
    }
}
