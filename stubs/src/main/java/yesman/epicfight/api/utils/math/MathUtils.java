// Stand-in for Epic Fight: math helpers.
package yesman.epicfight.api.utils.math;

import com.mojang.blaze3d.vertex.PoseStack;

public class MathUtils {
    /** Multiplies the pose stack's current transform by the matrix. */
    public static void mulStack(PoseStack poseStack, OpenMatrix4f matrix) { poseStack.m_252931_(matrix.toMatrix()); }
}
