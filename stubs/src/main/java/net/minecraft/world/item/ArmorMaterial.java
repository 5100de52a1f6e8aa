// Stand-in for Minecraft (host): what an armour piece is made of.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
