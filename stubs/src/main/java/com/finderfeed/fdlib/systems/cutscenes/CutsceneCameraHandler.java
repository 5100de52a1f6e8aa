// Stand-in for FDLib: whether a cutscene drives the camera.
package com.finderfeed.fdlib.systems.cutscenes;

public class CutsceneCameraHandler {
    private static boolean active;

    public static boolean isCutsceneActive() { return active; }

    /** Host side: a cutscene starts or ends. */
    public static void setActive(boolean value) { active = value; }
}
