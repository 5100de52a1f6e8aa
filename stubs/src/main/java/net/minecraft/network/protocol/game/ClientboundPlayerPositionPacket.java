// Stand-in for Minecraft (host): the server moves the player to a position and rotation.
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

public record ClientboundPlayerPositionPacket(Vec3 position, float yRot, float xRot) {
    /** getYRot. */
    public float m_132823_() { return yRot; }

    /** getXRot. */
    public float m_132824_() { return xRot; }
}
