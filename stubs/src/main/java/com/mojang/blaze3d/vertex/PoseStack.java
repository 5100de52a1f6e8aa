// Stand-in for Mojang's Blaze3D: the stack of transforms applied to what is drawn (real matrix math with JOML).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f())); }

    /** pushPose. */
    public void m_85836_() { stack.push(new Pose(new Matrix4f(stack.peek().pose))); }

    /** popPose. */
    public void m_85849_() { stack.pop(); }

    /** translate. */
    public void m_85837_(double x, double y, double z) { stack.peek().pose.translate((float) x, (float) y, (float) z); }

    public void m_252880_(float x, float y, float z) { stack.peek().pose.translate(x, y, z); }

    /** scale. */
    public void m_85841_(float x, float y, float z) { stack.peek().pose.scale(x, y, z); }

    /** mulPose. */
    public void m_252781_(Quaternionf rotation) { stack.peek().pose.rotate(rotation); }

    /** mulPoseMatrix. */
    public void m_252931_(Matrix4f matrix) { stack.peek().pose.mul(matrix); }

    /** last. */
    public Pose m_85850_() { return stack.peek(); }

    /** Host side: a copy of the current transform, and how many poses are pushed above the first. */
    public Matrix4f pose() { return new Matrix4f(stack.peek().pose); }

    public int depth() { return stack.size() - 1; }

    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }

        /** pose. */
        public Matrix4f m_252922_() { return pose; }
    }
}
