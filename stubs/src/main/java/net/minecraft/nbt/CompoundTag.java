// Stand-in for Minecraft (host): a map of named NBT values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> m_128431_() { return values.keySet(); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    /** contains, of an NBT type: 1 byte, 3 int, 8 string, 10 compound, 11 int array (a UUID). */
    public boolean m_128425_(String key, int type) {
        // A double or int array matches no type here and type 99 never matches; Minecraft gives
        // doubles 6, int arrays 11 and matches 99 for any number.
        Object value = values.get(key);
        int actual = value instanceof Boolean ? 1 : value instanceof Integer ? 3 : value instanceof String ? 8
                : value instanceof CompoundTag ? 10 : value instanceof java.util.UUID ? 11 : 0;
        return value != null && actual == type;
    }

    public void m_128473_(String key) { values.remove(key); }

    public boolean m_128456_() { return values.isEmpty(); }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    /**
     * Only a stored boolean reads true, and m_128451_ reads a boolean as 0; Minecraft keeps
     * booleans as bytes, so both read them as numbers.
     */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public void m_128347_(String key, double value) { values.put(key, value); }

    public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }

    public float m_128457_(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0; }

    public void m_128359_(String key, String value) { values.put(key, value); }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public void m_128385_(String key, int[] value) { values.put(key, value.clone()); }

    public int[] m_128465_(String key) { return values.get(key) instanceof int[] a ? a.clone() : new int[0]; }

    public void m_128365_(String key, CompoundTag value) { values.put(key, value); }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public void m_128362_(String key, java.util.UUID value) { values.put(key, value); }

    public boolean m_128403_(String key) { return values.get(key) instanceof java.util.UUID; }

    public java.util.UUID m_128342_(String key) { return (java.util.UUID) values.get(key); }

    /** copy. */
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v));
        return copy;
    }

    /** merge: the other's values put in as copies, a compound into a compound here merged. */
    public CompoundTag m_128391_(CompoundTag other) {
        other.values.forEach((k, v) -> values.put(k, v instanceof CompoundTag c ? (values.get(k) instanceof CompoundTag mine ? mine : new CompoundTag()).m_128391_(c) : v));
        return this;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
