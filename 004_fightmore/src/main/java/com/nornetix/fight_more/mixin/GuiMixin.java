/*
 * Changes every literal 59 in Gui.renderSelectedItemName(GuiGraphics, int) to 54, so that offset
 * becomes five smaller.
 */
package com.nornetix.fight_more.mixin;

import net.minecraft.client.gui.Gui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(Gui.class)
public abstract class GuiMixin {
    @ModifyConstant(
            method = "renderSelectedItemName(Lnet/minecraft/client/gui/GuiGraphics;I)V",
            constant = @Constant(intValue = 59),
            remap = false
    )
    private int modifyItemNameYOffset(int original) {
        return 54;
    }
}
