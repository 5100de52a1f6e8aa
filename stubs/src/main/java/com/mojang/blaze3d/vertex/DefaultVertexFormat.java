// Stand-in for Minecraft's renderer (blaze3d): the vertex layouts the game draws with.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** PARTICLE. */
    public static final VertexFormat f_85813_ = new VertexFormat();
}
