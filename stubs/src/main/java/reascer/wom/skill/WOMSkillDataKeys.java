// Stand-in for Weapons of Minecraft: the data keys of its skills.
package reascer.wom.skill;

import yesman.epicfight.skill.SkillDataKey;

import java.util.function.Supplier;

public class WOMSkillDataKeys {
    private static final SkillDataKey<Boolean> GUARD_POINT_KEY = new SkillDataKey<>();
    private static final SkillDataKey<Integer> STACK_KEY = new SkillDataKey<>();
    private static final SkillDataKey<Integer> CHARGING_TIME_KEY = new SkillDataKey<>();

    public static final Supplier<SkillDataKey<Boolean>> GUARD_POINT = () -> GUARD_POINT_KEY;
    public static final Supplier<SkillDataKey<Integer>> STACK = () -> STACK_KEY;
    public static final Supplier<SkillDataKey<Integer>> CHARGING_TIME = () -> CHARGING_TIME_KEY;
}
