// Stand-in for Advanced Loot Info: draws the entity a loot table drops from, in its slot.
package com.yanny.ali.compatibility.common;

import com.yanny.ali.Utils;
import com.yanny.ali.api.Rect;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class GenericUtils {
    private static final ResourceLocation TEXTURE_LOC = Utils.modLoc("textures/gui/gui.png");

    public static void renderEntity(Entity entity, Rect bounds, int guiWidth, GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280411_(TEXTURE_LOC, bounds.x(), bounds.y(), bounds.width(), bounds.height(), 0.0F, 36.0F, 36, 36, 256, 256);
        if (entity instanceof LivingEntity living) {
            InventoryScreen.m_274545_(guiGraphics, bounds.x() + bounds.width() / 2, bounds.y() + 31, 10, -mouseX, -mouseY, living);
        }
    }
}
