// Stand-in for Minecraft (host): the game rules: keys registered once, each world holding its values.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class GameRules {
    private static final Map<Key<?>, Type<?>> RULES = new LinkedHashMap<>();

    private final Map<Key<?>, Value<?>> values = new LinkedHashMap<>();

    /** register: a new rule; a second rule of the same id is refused. */
    public static synchronized <T extends Value<T>> Key<T> m_46189_(String id, Category category, Type<T> type) {
        Key<T> key = new Key<>(id, category);
        if (RULES.containsKey(key)) throw new IllegalStateException("Duplicate game rule registration for " + id);
        RULES.put(key, type);
        return key;
    }

    /** getRule: the world's value, made from the rule's default when first read. */
    public synchronized <T extends Value<T>> T m_46170_(Key<T> key) {
        // Values are made on first read, so a rule registered after this object exists still
        // works, whereas vanilla builds every value when GameRules is constructed.
        return (T) values.computeIfAbsent(key, k -> RULES.get(k).create());
    }

    /** getBoolean. */
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public enum Category { PLAYER, UPDATES, CHAT, DROPS, MISC, MOBS, SPAWNING }

    public static final class Key<T extends Value<T>> {
        private final String id;
        private final Category category;

        Key(String id, Category category) {
            this.id = id;
            this.category = category;
        }

        public String m_46328_() { return id; }

        @Override
        public boolean equals(Object o) { return o instanceof Key<?> k && k.id.equals(id); }

        @Override
        public int hashCode() { return id.hashCode(); }

        @Override
        public String toString() { return id; }
    }

    public static class Type<T extends Value<T>> {
        private final Function<Type<T>, T> factory;

        Type(Function<Type<T>, T> factory) { this.factory = factory; }

        public T create() { return factory.apply(this); }
    }

    public abstract static class Value<T extends Value<T>> {
        protected final Type<T> f_46360_;

        protected Value(Type<T> type) { this.f_46360_ = type; }
    }

    /**
     * Its set ignores the server and runs no change callback, unlike vanilla, which calls
     * onChanged with that server.
     */
    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(Type<BooleanValue> type, boolean value) {
            super(type);
            this.value = value;
        }

        /** create: a boolean rule type with its default. */
        public static Type<BooleanValue> m_46250_(boolean defaultValue) { return new Type<>(t -> new BooleanValue(t, defaultValue)); }

        public boolean m_46223_() { return value; }

        /** set. */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
