// Stand-in for Minecraft (host): the properties a block's states have.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StateDefinition<O, S> {
    private final Block owner;
    private final List<Property<?>> properties;

    private StateDefinition(Block owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
    }

    /** any: the state with each property at its first value. */
    public BlockState m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.m_6908_().iterator().next());
        return new BlockState(owner, values);
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block owner) { this.owner = owner; }

        /** add. */
        public Builder<O, S> m_61104_(Property<?>... added) {
            // Adds without checks, unlike Minecraft, which rejects a property whose name the block
            // already has.
            properties.addAll(List.of(added));
            return this;
        }

        /** create. */
        public StateDefinition<O, S> m_61101_() { return new StateDefinition<>(owner, properties); }
    }
}
