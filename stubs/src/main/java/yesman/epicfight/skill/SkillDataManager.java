// Stand-in for Epic Fight: the values a skill container keeps; null for a value never set.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) { return (T) values.get(key); }

    /** Sets the value here and on the client. */
    public <T> void setDataSync(SkillDataKey<T> key, T value) { values.put(key, value); }
}
