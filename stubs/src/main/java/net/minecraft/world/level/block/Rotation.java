// Stand-in for Minecraft (host): how a structure is turned when placed.
package net.minecraft.world.level.block;

public enum Rotation { NONE }
