// Stand-in for Minecraft's renderer (blaze3d): the game window, at its default size.
package com.mojang.blaze3d.platform;

public class Window {
    /** getGuiScaledWidth. */
    public int m_85445_() { return 854; }

    /** getGuiScaledHeight. */
    public int m_85446_() { return 480; }
}
