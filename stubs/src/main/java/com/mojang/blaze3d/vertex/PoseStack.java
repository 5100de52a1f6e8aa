// Stand-in for Minecraft's renderer (blaze3d): a stack of model matrices, with real matrix math (JOML).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f())));

    /** pushPose. */
    public void m_85836_() { poses.push(new Pose(new Matrix4f(poses.peek().pose))); }

    /** popPose. */
    public void m_85849_() { poses.pop(); }

    /** translate. */
    public void m_85837_(double x, double y, double z) { poses.peek().pose.translate((float) x, (float) y, (float) z); }

    /** scale. */
    public void m_85841_(float x, float y, float z) { poses.peek().pose.scale(x, y, z); }

    /** mulPose. */
    public void m_252781_(Quaternionf rotation) { poses.peek().pose.rotate(rotation); }

    /** last. */
    public Pose m_85850_() { return poses.peek(); }

    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }

        /** pose. */
        public Matrix4f m_252922_() { return pose; }
    }
}
