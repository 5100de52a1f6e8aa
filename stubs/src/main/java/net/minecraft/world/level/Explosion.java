// Stand-in for Minecraft (host): an explosion.
package net.minecraft.world.level;

public class Explosion {}
