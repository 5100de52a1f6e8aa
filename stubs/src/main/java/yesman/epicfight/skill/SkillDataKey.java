// Stand-in for Epic Fight: the key of one value a skill keeps in its container, with its default.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
    private final T defaultValue;

    public SkillDataKey(T defaultValue) { this.defaultValue = defaultValue; }

    public T defaultValue() { return defaultValue; }
}
