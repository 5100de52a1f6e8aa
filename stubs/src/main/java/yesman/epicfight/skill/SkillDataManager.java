// Stand-in for Epic Fight: the values a skill keeps in its container, by key; the key's default for a value never set.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) { return values.containsKey(key) ? (T) values.get(key) : key.defaultValue(); }

    /** Sets the value here and on the client. */
    public <T> void setDataSync(SkillDataKey<T> key, T value) { values.put(key, value); }
}
