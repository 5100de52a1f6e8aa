// Stand-in for TES (Tslat's Entity Status): its HUD: the health of the entity under the crosshair.
package net.tslat.tes.core.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;

public class TESHud {
    public static void renderForHud(GuiGraphics guiGraphics, Minecraft mc, float partialTick) {
        if (mc.f_91077_ instanceof EntityHitResult hit && hit.m_82443_() instanceof LivingEntity target) {
            guiGraphics.m_280488_(mc.f_91062_, target.m_21223_() + "/" + target.m_21233_(), 5, 5, 0xFFFFFF);
        }
    }
}
