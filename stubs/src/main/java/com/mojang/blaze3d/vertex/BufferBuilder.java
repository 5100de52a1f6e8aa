// Stand-in for Minecraft's renderer (blaze3d): a vertex buffer that keeps each vertex written since it began.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** Host side: one vertex as it was drawn. */
    public record Vertex(double x, double y, double z, float red, float green, float blue, float alpha, int light) {}

    private final List<Vertex> vertices = new ArrayList<>();
    private double x, y, z;
    private float red, green, blue, alpha;
    private int light;

    /** begin: a new batch; what was written before is dropped. */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        this.light = light;
        return this;
    }

    @Override
    public void m_5752_() { vertices.add(new Vertex(x, y, z, red, green, blue, alpha, light)); }

    /** Host side: the vertices written, in order. */
    public List<Vertex> getVertices() { return vertices; }
}
