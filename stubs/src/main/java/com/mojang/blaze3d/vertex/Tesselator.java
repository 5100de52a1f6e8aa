// Stand-in for Minecraft's renderer (blaze3d): ends a batch of vertices; nothing is shown here.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    /** end. */
    public void m_85914_() {}
}
