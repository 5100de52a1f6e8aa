// Stand-in for Minecraft (host): the boss bars at the top of the screen, a bar and its name each, down to a third of the screen.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BossHealthOverlay {
    private static final ResourceLocation BARS = new ResourceLocation("textures/gui/bars.png");
    private final Minecraft minecraft;
    private final Map<UUID, String> events = new LinkedHashMap<>();

    public BossHealthOverlay(Minecraft minecraft) { this.minecraft = minecraft; }

    /** Host side: the boss bars the server shows this client's player, as its packets add and remove them: each by its id and name. */
    public void follow(List<BossEvent> bars) {
        events.clear();
        for (BossEvent bar : bars) events.put(bar.m_18860_(), bar.m_18861_().getString());
    }

    /** render. */
    public void m_280652_(GuiGraphics graphics) {
        int width = graphics.m_280182_();
        int y = 12;
        for (String name : events.values()) {
            int x = width / 2 - 91;
            graphics.m_280411_(BARS, x, y, 182, 5, 0, 0, 182, 5, 256, 256);
            graphics.m_280488_(minecraft.f_91062_, name, width / 2 - minecraft.f_91062_.m_92895_(name) / 2, y - 9, 0xFFFFFF);
            y += 10 + minecraft.f_91062_.f_92710_;
            if (y >= graphics.m_280206_() / 3) break;
        }
    }
}
