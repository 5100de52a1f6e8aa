// Stand-in for Celestisynth: chants shown over a player's screen; it keeps what is shown.
package com.aqutheseal.celestisynth.client;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.List;

public class ChantSupport {
    public record Chant(Player player, Component text, int ticks, int argbColor) {}

    private static final List<Chant> SHOWN = new ArrayList<>();

    /** Shows the text to the player, in the colour, for the ticks. */
    public static void show(Player player, Component text, int ticks, int argbColor) { SHOWN.add(new Chant(player, text, ticks, argbColor)); }

    /** Host side: the chants shown, in order. */
    public static List<Chant> getShown() { return SHOWN; }
}
