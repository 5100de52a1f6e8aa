// Stand-in for Minecraft (host): the priority of a scheduled tick.
package net.minecraft.world.ticks;

public enum TickPriority { HIGH, NORMAL, LOW }
