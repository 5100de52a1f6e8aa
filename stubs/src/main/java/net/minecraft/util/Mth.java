// Stand-in for Minecraft (host): math helpers.
package net.minecraft.util;

public class Mth {
    /** clamp (float). */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp (int). */
    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** clamp (double). */
    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** sin, cos (float radians). */
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    public static float m_14089_(float value) { return (float) Math.cos(value); }

    /** atan2. */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    /** floor. */
    public static int m_14107_(double value) { return (int) Math.floor(value); }

    /** sqrt. */
    public static float m_14116_(float value) { return (float) Math.sqrt(value); }

    /** lerp. */
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }
}
