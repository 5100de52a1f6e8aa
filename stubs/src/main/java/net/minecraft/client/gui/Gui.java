// Stand-in for Minecraft (host): the in-game HUD: the boss bars, and the name of the held item above the hotbar.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.world.item.ItemStack;

public class Gui {
    private final Minecraft minecraft;
    private final BossHealthOverlay bossOverlay;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.bossOverlay = new BossHealthOverlay(minecraft);
    }

    /** getBossOverlay. */
    public BossHealthOverlay m_93090_() { return bossOverlay; }

    /** render: the boss bars. */
    public void m_280421_(GuiGraphics graphics, float partialTick) { bossOverlay.m_280652_(graphics); }

    /** Forge: draws the held item's name, yShift above the bottom when that is higher than 59. */
    public void renderSelectedItemName(GuiGraphics graphics, int yShift) {
        ItemStack stack = minecraft.f_91074_.m_21205_();
        if (stack.m_41619_()) return;
        String name = stack.m_41720_().m_5524_();
        int y = graphics.m_280206_() - Math.max(yShift, 59);
        graphics.m_280488_(minecraft.f_91062_, name, (graphics.m_280182_() - minecraft.f_91062_.m_92895_(name)) / 2, y, 0xFFFFFF);
    }
}
