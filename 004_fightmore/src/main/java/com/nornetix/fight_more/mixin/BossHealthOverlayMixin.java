/*
 * Replaces the second int local stored in BossHealthOverlay.render (ordinal 1) with the
 * GuiGraphics m_280206_ value minus 55, discarding the computed value; for example, 300 gives 245.
 */
package com.nornetix.fight_more.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.BossHealthOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(BossHealthOverlay.class)
public abstract class BossHealthOverlayMixin {
    @ModifyVariable(method = "render", at = @At("STORE"), ordinal = 1)
    private int modifyBarY(int original, GuiGraphics pGuiGraphics) {
        return (pGuiGraphics.m_280206_() - 55);
    }
}
