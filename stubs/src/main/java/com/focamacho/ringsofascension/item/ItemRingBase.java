// Stand-in for Rings of Ascension: a ring: its tooltip key, whether it is enabled, its glint.
package com.focamacho.ringsofascension.item;

import com.focamacho.ringsofascension.client.GlintRenderTypes;
import net.minecraft.world.item.Item;

import java.util.function.Supplier;

public class ItemRingBase extends Item {
    protected final String tooltip;
    protected final Supplier<Boolean> enabled;
    protected final GlintRenderTypes glint;

    public ItemRingBase(Properties properties, String tooltip, Supplier<Boolean> enabled, GlintRenderTypes glint) {
        super(properties.m_41487_(1));
        this.tooltip = tooltip;
        this.enabled = enabled;
        this.glint = glint;
    }
}
