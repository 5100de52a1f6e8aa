// Stand-in for Minecraft (host): the vanilla armour materials.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
    IRON, NETHERITE
}
