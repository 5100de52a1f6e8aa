// Stand-in for Minecraft's renderer (blaze3d): where vertices are written: position, colour, light, then end.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    VertexConsumer m_85950_(float red, float green, float blue, float alpha);

    /** uv2: the packed light. */
    VertexConsumer m_85969_(int light);

    void m_5752_();
}
