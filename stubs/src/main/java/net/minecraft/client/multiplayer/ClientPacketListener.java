// Stand-in for Minecraft (host): the client's handling of packets from the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;

public class ClientPacketListener {
    /** handleMovePlayer: the local player is put where the server says. */
    public void m_5682_(ClientboundPlayerPositionPacket packet) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        player.m_7678_(packet.position().f_82479_, packet.position().f_82480_, packet.position().f_82481_, packet.m_132823_(), packet.m_132824_());
    }
}
