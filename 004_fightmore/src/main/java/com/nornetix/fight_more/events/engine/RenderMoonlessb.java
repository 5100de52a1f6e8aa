package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;
import com.nornetix.fight_more.item.ModItems;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Moonless blade (b variant) with its handle held at the hand joint.
 */
@OnlyIn(Dist.CLIENT)
public class RenderMoonlessb extends RenderTwoModels {
    public RenderMoonlessb(JsonElement jsonElement) {
        super(jsonElement, ModItems.MOONLESS_HANDLE_B.get(), RenderTwoModels::handJoint);
    }
}
