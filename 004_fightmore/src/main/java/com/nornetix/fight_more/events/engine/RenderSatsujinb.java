package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;
import com.nornetix.fight_more.item.ModItems;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Satsujin blade (b variant) with its sheath held in the other hand.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSatsujinb extends RenderTwoModels {
    public RenderSatsujinb(JsonElement jsonElement) {
        super(jsonElement, ModItems.SATSUJIN_SHEATH_B.get(), RenderTwoModels::otherToolJoint);
    }
}
