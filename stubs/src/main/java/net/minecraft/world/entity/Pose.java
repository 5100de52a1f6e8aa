// Stand-in for Minecraft (host): an entity's pose.
package net.minecraft.world.entity;

public enum Pose { STANDING, SITTING }
