// Stand-in for Mojang's Blaze3D: where the vertices of one render type go (nothing is drawn here).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
