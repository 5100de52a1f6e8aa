// Stand-in for Minecraft (host): why a mob spawns.
package net.minecraft.world.entity;

public enum MobSpawnType { MOB_SUMMONED }
