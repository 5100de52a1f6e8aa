// Stand-in for Weapons of Minecraft: the skill values the code reads and sets.
package reascer.wom.skill;

import yesman.epicfight.skill.SkillDataKey;

import java.util.function.Supplier;

public class WOMSkillDataKeys {
    public static final Supplier<SkillDataKey<Boolean>> SOLAR_OBSCURIDAD = key();
    public static final Supplier<SkillDataKey<Float>> HEAT_LEVEL = key();
    public static final Supplier<SkillDataKey<Integer>> BULLET_LOADED = key();
    public static final Supplier<SkillDataKey<Integer>> BULLET_OVERLOADED = key();
    public static final Supplier<SkillDataKey<Boolean>> GUARD_POINT = key();
    public static final Supplier<SkillDataKey<Integer>> STACK = key();
    public static final Supplier<SkillDataKey<Integer>> CHARGING_TIME = key();

    private static <T> Supplier<SkillDataKey<T>> key() {
        SkillDataKey<T> key = new SkillDataKey<>(null);
        return () -> key;
    }
}
