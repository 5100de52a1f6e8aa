// Stand-in for Minecraft (host): what the GUI draws in one frame, kept as text lines; its pose stack does real matrix math.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    private final int width, height;
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
    private final List<String> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Host side: what was drawn, in order. */
    public List<String> getDrawn() { return drawn; }

    /** guiWidth. */
    public int m_280182_() { return width; }

    /** guiHeight. */
    public int m_280206_() { return height; }

    /** pose. */
    public PoseStack m_280168_() { return pose; }

    /** bufferSource. */
    public MultiBufferSource.BufferSource m_280091_() { return buffers; }

    /** flush. */
    public void m_280262_() { drawn.add("flush"); }

    /** blit. */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " " + x + " " + y + " " + width + " " + height);
    }

    /** enableScissor. */
    public void m_280588_(int x1, int y1, int x2, int y2) { drawn.add("scissor " + x1 + " " + y1 + " " + x2 + " " + y2); }

    /** disableScissor. */
    public void m_280618_() { drawn.add("scissor off"); }

    /** drawString. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        drawn.add("text " + text + " " + x + " " + y);
        return x + font.m_92895_(text);
    }
}
