// Stand-in for Mojang's Blaze3D: input keys.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public record Key(int value) {
        /** getValue: the GLFW key code. */
        public int m_84873_() { return value; }
    }
}
