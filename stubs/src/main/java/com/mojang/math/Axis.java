// Stand-in for Minecraft (host): rotations about the unit axes.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** XP. */
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians);
    /** ZP. */
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);

    /** rotation. */
    Quaternionf m_252961_(float radians);

    /** rotationDegrees. */
    default Quaternionf m_252977_(float degrees) { return m_252961_((float) Math.toRadians(degrees)); }
}
