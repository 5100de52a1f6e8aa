// Stand-in for Minecraft (host): the GUI font, six pixels a character, nine a line.
package net.minecraft.client.gui;

public class Font {
    /** lineHeight. */
    public final int f_92710_ = 9;

    /** width. */
    public int m_92895_(String text) { return text.length() * 6; }
}
