// Stand-in for Epic Fight: the values the skill in a container keeps, by key: each key of that skill reads its default until set,
// a key the skill does not have reads null.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

public class SkillDataManager {
    private final SkillContainer container;
    final Map<SkillDataKey<?>, Object> values = new HashMap<>();

    SkillDataManager(SkillContainer container) { this.container = container; }

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) {
        if (!key.isOf(container.getSkill())) return null;
        return values.containsKey(key) ? (T) values.get(key) : key.defaultValue();
    }

    /** Sets the value of a key the skill has, here and on the client. */
    public <T> void setDataSync(SkillDataKey<T> key, T value) {
        container.synchronize(copy -> {
            if (key.isOf(copy.getSkill())) copy.getDataManager().values.put(key, value);
        });
    }
}
