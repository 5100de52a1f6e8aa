// Stand-in for Minecraft: how an item is shown.
package net.minecraft.world.item;

public enum ItemDisplayContext { THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND }
