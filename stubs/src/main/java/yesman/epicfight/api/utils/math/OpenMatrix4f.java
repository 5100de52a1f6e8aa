// Stand-in for Epic Fight: a 4x4 transform (JOML underneath). Translations and rotations apply in the
// matrix's own frame; mulFront puts a parent transform in front.
package yesman.epicfight.api.utils.math;

import org.joml.Matrix4f;

public class OpenMatrix4f {
    private final Matrix4f matrix = new Matrix4f();

    public OpenMatrix4f() {}

    public OpenMatrix4f(OpenMatrix4f other) { load(other); }

    public OpenMatrix4f load(OpenMatrix4f other) {
        matrix.set(other.matrix);
        return this;
    }

    /** this = front * this. */
    public OpenMatrix4f mulFront(OpenMatrix4f front) {
        matrix.mulLocal(front.matrix);
        return this;
    }

    public OpenMatrix4f translate(float x, float y, float z) {
        matrix.translate(x, y, z);
        return this;
    }

    public OpenMatrix4f rotateDeg(float degrees, Vec3f axis) {
        matrix.rotate((float) Math.toRadians(degrees), axis.x, axis.y, axis.z);
        return this;
    }

    /** Host side: the JOML matrix. */
    public Matrix4f toMatrix() { return new Matrix4f(matrix); }
}
