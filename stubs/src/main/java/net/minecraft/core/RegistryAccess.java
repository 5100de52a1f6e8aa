// Stand-in for Minecraft (host): access to the registries by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    /** registryOrThrow. */
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        for (Registry<?> registry : Registry.all()) {
            if (registry.m_123023_() == key) return (Registry<E>) registry;
        }
        throw new IllegalStateException("Missing registry: " + key);
    }
}
