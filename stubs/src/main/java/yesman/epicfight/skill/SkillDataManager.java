// Stand-in for Epic Fight: the values a skill keeps in its container, by key.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) { return values.containsKey(key) ? (T) values.get(key) : key.defaultValue(); }

    public <T> void setData(SkillDataKey<T> key, T value) { values.put(key, value); }
}
