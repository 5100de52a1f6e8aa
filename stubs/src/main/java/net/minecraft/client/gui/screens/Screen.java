// Stand-in for Minecraft (client): an open screen.
package net.minecraft.client.gui.screens;

public class Screen {}
