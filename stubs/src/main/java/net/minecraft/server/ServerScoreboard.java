// Stand-in for Minecraft (host): the server's scoreboard, one for all its levels.
package net.minecraft.server;

public class ServerScoreboard extends net.minecraft.world.scores.Scoreboard {
}
