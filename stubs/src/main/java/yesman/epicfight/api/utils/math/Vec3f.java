// Stand-in for Epic Fight: a vector of three floats.
package yesman.epicfight.api.utils.math;

public class Vec3f {
    public static final Vec3f X_AXIS = new Vec3f(1, 0, 0);
    public static final Vec3f Y_AXIS = new Vec3f(0, 1, 0);
    public static final Vec3f Z_AXIS = new Vec3f(0, 0, 1);

    public float x, y, z;

    public Vec3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
