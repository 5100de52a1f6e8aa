// Stand-in for Minecraft (host): the players on the server and who is an operator.
package net.minecraft.server.players;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /**
     * Host side: a player joins the overworld at its spawn; an operator gets permission level 4.
     * The first one is the local player of the client, as in single player.
     */
    public ServerPlayer join(String name, boolean op) {
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
        player.m_6034_(0, 64, 0);
        if (op) ops.add(player.m_20148_());
        players.add(player);
        server.m_129783_().m_7967_(player);
        if (players.size() == 1) net.minecraft.client.Minecraft.m_91087_().joinLocal(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public int getPermissionLevel(ServerPlayer player) { return ops.contains(player.m_20148_()) ? 4 : 0; }

    public List<ServerPlayer> m_11314_() { return players; }

    /** getPlayerByName. */
    public ServerPlayer m_11255_(String name) {
        return players.stream().filter(p -> p.getScoreboardName().equals(name)).findFirst().orElse(null);
    }

    /** getPlayer by UUID. */
    public ServerPlayer m_11259_(UUID id) {
        return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }
}
