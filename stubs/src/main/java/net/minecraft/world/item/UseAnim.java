// Stand-in for Minecraft (host): how an item in use is shown.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK, BLOCK, BOW, SPEAR }
