// Stand-in for Minecraft (host): the server moves the player to a position and rotation; the parts named relative are offsets from the client's own.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.phys.Vec3;

import java.util.Set;

public record ClientboundPlayerPositionPacket(Vec3 position, float yRot, float xRot, Set<RelativeMovement> relativeArguments) {
    /** getYRot. */
    public float m_132823_() { return yRot; }

    /** getXRot. */
    public float m_132824_() { return xRot; }
}
