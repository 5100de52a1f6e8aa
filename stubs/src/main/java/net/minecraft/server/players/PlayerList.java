// Stand-in for Minecraft (host): the players on the server, who is an operator, their join (with their data kept from logout), logout and respawn.
package net.minecraft.server.players;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();
    /** The player data saved at logout, by UUID. */
    private final Map<UUID, ServerPlayer> saved = new HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /**
     * Host side: a player joins the overworld at its spawn, or where it logged out; an operator gets permission level 4. Its UUID is the one its
     * offline game profile gives its name (name-based, of "OfflinePlayer:" + name), and it gets back the data it logged out with:
     * its level, place and rotation, persistent data, inventory and health. The first one is the local player of the client, as in single player.
     */
    public ServerPlayer join(String name, boolean op) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer from = saved.remove(id);
        ServerPlayer player = new ServerPlayer(server, from == null ? server.m_129783_() : from.m_284548_(), name);
        player.m_20084_(id);
        if (from == null) player.m_6034_(0, 64, 0);
        else {
            restore(player, from);
            player.getPersistentData().m_128391_(from.getPersistentData());
            player.m_7678_(from.m_20185_(), from.m_20186_(), from.m_20189_(), from.m_146908_(), from.m_146909_());
        }
        if (op) ops.add(player.m_20148_());
        players.add(player);
        player.m_284548_().m_7967_(player);
        if (players.size() == 1) net.minecraft.client.Minecraft.m_91087_().joinLocal(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** remove: the player logs out: Forge is told, its data is saved, then the player is removed from its level and leaves the list. */
    public void m_11286_(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        saved.put(player.m_20148_(), player);
        player.m_142687_(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
    }

    /**
     * respawn: the old player leaves; a new one with its name, UUID, id and respawn point comes to that point (else to
     * the world spawn), its client sent the respawn (the local player taking the new one's synched data, in that level when it is another) and where the player is, with the old one's inventory (its selected slot too) and health when it keeps everything (back from the End). Forge's clone event lets mods copy what they keep from the old one, then its respawn event is posted.
     */
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.m_142687_(Entity.RemovalReason.DISCARDED);
        boolean atPoint = old.m_8961_() != null && server.m_129880_(old.m_8963_()) != null;
        ServerLevel level = atPoint ? server.m_129880_(old.m_8963_()) : server.m_129783_();
        BlockPos pos = atPoint ? old.m_8961_() : level.m_220360_();
        ServerPlayer player = new ServerPlayer(server, level, old.getScoreboardName());
        player.m_20234_(old.m_19879_());
        player.m_20084_(old.m_20148_());
        player.m_9158_(old.m_8963_(), old.m_8961_(), old.m_8962_(), old.m_8964_(), false);
        if (keepEverything) restore(player, old);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        players.add(player);
        player.sendRespawn(old.m_284548_());
        level.m_7967_(player);
        player.sendPosition();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        return player;
    }

    /** What a player's data keeps: the inventory with its selected slot, and the health. */
    private static void restore(ServerPlayer player, ServerPlayer from) {
        for (int slot = 0; slot < from.m_150109_().m_6643_(); slot++) player.m_150109_().m_6836_(slot, from.m_150109_().m_8020_(slot));
        player.m_150109_().f_35977_ = from.m_150109_().f_35977_;
        player.m_21153_(from.m_21223_());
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
