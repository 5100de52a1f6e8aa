// Stand-in for Minecraft (host): the parts of a position packet that are offsets from where the player is.
package net.minecraft.world.entity;

public enum RelativeMovement {
    X, Y, Z, Y_ROT, X_ROT
}
