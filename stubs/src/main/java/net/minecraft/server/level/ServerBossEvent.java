// Stand-in for Minecraft (host): a boss bar on the server, shown to the players added to it.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

import java.util.LinkedHashSet;
import java.util.Set;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(name, color, overlay); }

    /** addPlayer. */
    public void m_6543_(ServerPlayer player) {
        if (players.add(player)) player.getBossBars().add(this);
    }

    /** removePlayer. */
    public void m_6539_(ServerPlayer player) {
        if (players.remove(player)) player.getBossBars().remove(this);
    }

    /** removeAllPlayers. */
    public void m_7706_() {
        for (ServerPlayer player : Set.copyOf(players)) m_6539_(player);
    }
}
