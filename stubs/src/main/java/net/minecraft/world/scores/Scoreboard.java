// Stand-in for Minecraft (host): the scoreboard's teams and who is on each, by scoreboard name.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    /** addPlayerTeam. */
    public PlayerTeam m_83492_(String name) { return new PlayerTeam(); }

    /** addPlayerToTeam: a player is on one team at most. */
    public boolean m_6546_(String player, PlayerTeam team) {
        teamsByPlayer.put(player, team);
        return true;
    }

    /** getPlayersTeam: null when on none. */
    public PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); }
}
