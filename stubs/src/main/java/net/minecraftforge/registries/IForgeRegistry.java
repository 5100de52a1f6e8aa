// Stand-in for Forge (host): Forge's view of a vanilla registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * A class wrapping a vanilla registry here, where Forge declares IForgeRegistry as an interface.
 */
public class IForgeRegistry<V> {
    private final Registry<V> registry;

    public IForgeRegistry(Registry<V> registry) { this.registry = registry; }

    public Registry<V> vanilla() { return registry; }

    public ResourceKey<? extends Registry<V>> getRegistryKey() { return registry.m_123023_(); }

    public V getValue(ResourceLocation id) { return registry.m_7745_(id); }

    public ResourceLocation getKey(V value) { return registry.m_7981_(value); }

    public boolean containsKey(ResourceLocation id) { return registry.m_7804_(id); }

    public Set<ResourceLocation> getKeys() { return registry.m_6566_(); }

    public Collection<V> getValues() {
        List<V> values = new java.util.ArrayList<>();
        registry.forEach(values::add);
        return values;
    }
}
