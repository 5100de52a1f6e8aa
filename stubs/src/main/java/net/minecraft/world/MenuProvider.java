// Stand-in for Minecraft (host): what makes the menu a player opens (its title left out).
package net.minecraft.world;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

@FunctionalInterface
public interface MenuProvider {
    /** createMenu. */
    AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
