// Stand-in for Minecraft (host): the difficulty at a place, handed to a mob that spawns there.
package net.minecraft.world;

public class DifficultyInstance {}
