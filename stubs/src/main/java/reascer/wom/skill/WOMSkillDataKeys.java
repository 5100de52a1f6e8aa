// Stand-in for Weapons of Minecraft: the skill values the code reads and sets.
package reascer.wom.skill;

import yesman.epicfight.skill.SkillDataKey;

import java.util.function.Supplier;

public class WOMSkillDataKeys {
    public static final Supplier<SkillDataKey<Boolean>> SOLAR_OBSCURIDAD = key(false);
    public static final Supplier<SkillDataKey<Float>> HEAT_LEVEL = key(0.0F);
    public static final Supplier<SkillDataKey<Integer>> BULLET_LOADED = key(0);
    public static final Supplier<SkillDataKey<Integer>> BULLET_OVERLOADED = key(0);
    public static final Supplier<SkillDataKey<Boolean>> GUARD_POINT = key(false);
    public static final Supplier<SkillDataKey<Integer>> STACK = key(0);
    public static final Supplier<SkillDataKey<Integer>> CHARGING_TIME = key(0);

    /** A key with the typed default of Epic Fight's key factories. */
    private static <T> Supplier<SkillDataKey<T>> key(T defaultValue) {
        SkillDataKey<T> key = new SkillDataKey<>(defaultValue);
        return () -> key;
    }
}
