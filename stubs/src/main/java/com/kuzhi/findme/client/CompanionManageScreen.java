// Stand-in for Find Me: the companion list screen and its preview of each companion.
package com.kuzhi.findme.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.LivingEntity;

public class CompanionManageScreen {
    static void renderPreviewEntity(GuiGraphics graphics, LivingEntity living, int x, int bottomY, float scale, float yaw, float pitch) {
        InventoryScreen.m_274545_(graphics, x, bottomY, (int) scale, yaw, pitch, living);
    }
}
