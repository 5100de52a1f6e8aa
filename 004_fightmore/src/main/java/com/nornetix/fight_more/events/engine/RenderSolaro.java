package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import reascer.wom.world.item.WOMItems;

/**
 * RenderSolarp for Weapons of Minecraft's own Solar, with its obscuridad model.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSolaro extends RenderSolarp {
    public RenderSolaro(JsonElement jsonElement) {
        super(jsonElement, WOMItems.SOLAR_OBSCURIDAD.get());
    }
}
