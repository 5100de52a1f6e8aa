// Stand-in for Minecraft (host): the client's handling of packets from the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.world.entity.RelativeMovement;

public class ClientPacketListener {
    /** handleMovePlayer: the local player is put where the server says; a relative rotation is added to its own. */
    public void m_5682_(ClientboundPlayerPositionPacket packet) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        float yRot = packet.m_132823_() + (packet.relativeArguments().contains(RelativeMovement.Y_ROT) ? player.m_146908_() : 0.0F);
        float xRot = packet.m_132824_() + (packet.relativeArguments().contains(RelativeMovement.X_ROT) ? player.m_146909_() : 0.0F);
        player.m_7678_(packet.position().f_82479_, packet.position().f_82480_, packet.position().f_82481_, yRot, xRot);
    }
}
