// Stand-in for Minecraft (host): math helpers.
package net.minecraft.util;

public class Mth {
    /** clamp (float). */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** sin, cos (float radians). */
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    public static float m_14089_(float value) { return (float) Math.cos(value); }

    /** atan2. */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    /** floor. */
    public static int m_14107_(double value) { return (int) Math.floor(value); }

    /** lerp. */
    public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }
}
