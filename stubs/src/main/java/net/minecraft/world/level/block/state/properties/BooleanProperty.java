// Stand-in for Minecraft (host): a true/false block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty(String name) { super(name); }

    /** create. */
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }

    @Override
    public Collection<Boolean> m_6908_() { return List.of(true, false); }
}
