package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;
import com.nornetix.fight_more.item.ModItems;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The oath sword with its soul drawn over it, at the same tool joint.
 */
@OnlyIn(Dist.CLIENT)
public class RenderOath extends RenderTwoModels {
    public RenderOath(JsonElement jsonElement) {
        super(jsonElement, ModItems.OATH_SWORD_SOUL.get(), RenderTwoModels::holdingToolJoint);
    }
}
