package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;
import com.nornetix.fight_more.item.ModItems;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Moonless blade with its handle held at the hand joint.
 */
@OnlyIn(Dist.CLIENT)
public class RenderMoonlessp extends RenderTwoModels {
    public RenderMoonlessp(JsonElement jsonElement) {
        super(jsonElement, ModItems.MOONLESS_HANDLE_P.get(), RenderTwoModels::handJoint);
    }
}
