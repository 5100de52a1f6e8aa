// Stand-in for Bosses' Rise: whether its cinematic camera runs.
package net.unusual.block_factorys_bosses.client.camera;

public class BossesRiseClientCinematicCamera {
    private static boolean active;

    public static boolean isCameraActive() { return active; }

    /** Host side: the camera starts or ends. */
    public static void setActive(boolean value) { active = value; }
}
