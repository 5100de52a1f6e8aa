// Stand-in for Epic Fight: the values a skill keeps for its player, null until set.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) { return (T) data.get(key); }

    public <T> void setData(SkillDataKey<T> key, T value) { data.put(key, value); }
}
