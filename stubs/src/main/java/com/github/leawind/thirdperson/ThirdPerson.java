// Stand-in for Leawind's Third Person: whether it runs, and its camera.
package com.github.leawind.thirdperson;

import org.joml.Vector2d;

public class ThirdPerson {
    public static final CameraAgent CAMERA_AGENT = new CameraAgent();

    /** Host side: whether the mod runs (it can be turned off in its config). */
    public static boolean available = true;

    public static boolean isAvailable() { return available; }

    public static class CameraAgent {
        private final Vector2d rotation = new Vector2d();

        /** Sets the camera's pitch (x) and yaw (y). */
        public void setRotation(Vector2d value) { rotation.set(value); }

        public Vector2d getRotation() { return new Vector2d(rotation); }
    }
}
