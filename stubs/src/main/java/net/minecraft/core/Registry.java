// Stand-in for Minecraft (host): a registry of ids to values, in memory.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    private static final java.util.List<Registry<?>> ALL = new java.util.ArrayList<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** Host side: every registry, in the order they were made. */
    public static java.util.List<Registry<?>> all() {
        synchronized (ALL) {
            return java.util.List.copyOf(ALL);
        }
    }

    /** register: adds the value under the id and returns it. */
    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        synchronized (registry) {
            if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.m_135782_());
            registry.byId.put(id, value);
            registry.byValue.put(value, id);
        }
        return value;
    }

    public static <V, T extends V> T m_122961_(Registry<V> registry, String id, T value) {
        return m_122965_(registry, new ResourceLocation(id), value);
    }

    public ResourceKey<? extends Registry<T>> m_123023_() { return key; }

    /** get: the value under the id, or null when none is registered. */
    public synchronized T m_7745_(ResourceLocation id) { return byId.get(id); }

    public synchronized Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

    /** getId: the value's number (its place in registration order), or -1. */
    public synchronized int m_7447_(T value) { return java.util.List.copyOf(byId.values()).indexOf(value); }

    /** byId. */
    public synchronized T m_7942_(int id) {
        java.util.List<T> all = java.util.List.copyOf(byId.values());
        return id >= 0 && id < all.size() ? all.get(id) : null;
    }

    /** getKey: the id of a registered value, or null. */
    public synchronized ResourceLocation m_7981_(T value) { return byValue.get(value); }

    public synchronized boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }

    public synchronized Set<ResourceLocation> m_6566_() { return Set.copyOf(byId.keySet()); }

    @Override
    public synchronized Iterator<T> iterator() { return java.util.List.copyOf(byId.values()).iterator(); }
}
