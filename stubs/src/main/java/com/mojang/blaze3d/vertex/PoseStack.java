// Stand-in for Mojang's Blaze3D: the stack of transforms applied to what is drawn (real matrix math with JOML).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Matrix4f()); }

    /** pushPose. */
    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }

    /** popPose. */
    public void m_85849_() { stack.pop(); }

    /** translate. */
    public void m_85837_(double x, double y, double z) { stack.peek().translate((float) x, (float) y, (float) z); }

    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y, z); }

    /** scale. */
    public void m_85841_(float x, float y, float z) { stack.peek().scale(x, y, z); }

    /** mulPose. */
    public void m_252781_(Quaternionf rotation) { stack.peek().rotate(rotation); }

    /** mulPoseMatrix. */
    public void m_252931_(Matrix4f matrix) { stack.peek().mul(matrix); }

    /** Host side: the current transform, and how many poses are pushed above the first. */
    public Matrix4f pose() { return new Matrix4f(stack.peek()); }

    public int depth() { return stack.size() - 1; }
}
