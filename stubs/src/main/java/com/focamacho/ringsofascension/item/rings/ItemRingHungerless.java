// Stand-in for Rings of Ascension: the ring that keeps its wearer fed.
package com.focamacho.ringsofascension.item.rings;

import com.focamacho.ringsofascension.client.GlintRenderTypes;
import com.focamacho.ringsofascension.item.ItemRingBase;

import java.util.function.Supplier;

public class ItemRingHungerless extends ItemRingBase {
    public ItemRingHungerless(Properties properties, String tooltip, Supplier<Boolean> enabled, GlintRenderTypes glint) {
        super(properties, tooltip, enabled, glint);
    }
}
