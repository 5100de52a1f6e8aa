package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;
import com.nornetix.fight_more.item.ModItems;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * RenderSolarp for fight_more's b variant, with its obscuridad model.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSolarb extends RenderSolarp {
    public RenderSolarb(JsonElement jsonElement) {
        super(jsonElement, ModItems.SOLAR_OBSCURIDAD_B.get());
    }
}
