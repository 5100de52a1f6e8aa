// Stand-in for Minecraft (host): a team of the scoreboard.
package net.minecraft.world.scores;

public class PlayerTeam {
}
