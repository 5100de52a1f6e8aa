// Stand-in for Rings of Ascension: a ring that gives its wearer an effect at an amplifier.
package com.focamacho.ringsofascension.item.rings;

import com.focamacho.ringsofascension.client.GlintRenderTypes;
import com.focamacho.ringsofascension.item.ItemRingBase;
import net.minecraft.world.effect.MobEffect;

import java.util.function.Supplier;

public class ItemRingEffect extends ItemRingBase {
    private final MobEffect effect;
    private final Supplier<Integer> amplifier;

    public ItemRingEffect(Properties properties, String tooltip, Supplier<Boolean> enabled, MobEffect effect, Supplier<Integer> amplifier, GlintRenderTypes glint) {
        super(properties, tooltip, enabled, glint);
        this.effect = effect;
        this.amplifier = amplifier;
    }
}
