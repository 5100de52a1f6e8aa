// Stand-in for Minecraft (host): where a block is being placed.
package net.minecraft.world.item.context;

public class BlockPlaceContext {}
