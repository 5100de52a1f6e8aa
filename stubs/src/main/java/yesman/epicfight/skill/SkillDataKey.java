// Stand-in for Epic Fight: the key of one value a skill keeps in its container, with its default; only the skills it is made for have it.
package yesman.epicfight.skill;

import java.util.Set;

public class SkillDataKey<T> {
    private final T defaultValue;
    private final Set<String> skills;

    /** A key of the skills of these names. */
    public SkillDataKey(T defaultValue, String... skills) {
        this.defaultValue = defaultValue;
        this.skills = Set.of(skills);
    }

    public T defaultValue() { return defaultValue; }

    /** Whether the skill has this key. */
    boolean isOf(Skill skill) { return skill != null && skills.contains(String.valueOf(skill.getRegistryName())); }
}
