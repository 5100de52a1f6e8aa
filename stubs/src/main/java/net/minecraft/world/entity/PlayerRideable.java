// Stand-in for Minecraft (host): marks an entity a player can ride.
package net.minecraft.world.entity;

public interface PlayerRideable {
}
