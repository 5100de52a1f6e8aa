// Stand-in for Minecraft (host): the inventory screen's entity preview.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    /** renderEntityInInventoryFollowsMouse: the entity at (x, y), scaled, facing the mouse. */
    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85837_(x, y, 50.0D);
        graphics.m_280168_().m_85841_(scale, scale, -scale);
        Minecraft.m_91087_().m_91290_().m_114384_(entity, 0, 0, 0, (float) Math.atan(mouseX / 40.0F) * 20.0F, 1.0F, graphics.m_280168_(), graphics.m_280091_(), 15728880);
        graphics.m_280168_().m_85849_();
    }
}
