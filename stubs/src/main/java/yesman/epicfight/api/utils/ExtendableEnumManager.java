// Stand-in for Epic Fight: the values of an enum type that several mods add to, in the order they were added.
package yesman.epicfight.api.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExtendableEnumManager<T> {
    private final List<T> values = new ArrayList<>();

    /** Adds every constant of a mod's enum. */
    public void registerEnumCls(String modid, Class<? extends T> enumClass) {
        for (T value : enumClass.getEnumConstants()) {
            if (!values.contains(value)) values.add(value);
        }
    }

    /** Every value of every mod. */
    public Collection<T> universalValues() { return List.copyOf(values); }

    /** The value at the place. */
    public T getOrThrow(int id) { return values.get(id); }
}
