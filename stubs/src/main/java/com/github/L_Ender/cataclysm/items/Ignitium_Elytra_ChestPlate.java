// Stand-in for Cataclysm: the Ignitium elytra chestplate and the texture it is drawn with.
package com.github.L_Ender.cataclysm.items;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

public class Ignitium_Elytra_ChestPlate extends ArmorItem {
    public Ignitium_Elytra_ChestPlate(ArmorMaterial material, Type type, Properties properties) { super(material, type, properties); }

    /** Forge: the texture of the armour worn. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "cataclysm:textures/armor/ignitium_elytra_chestplate.png";
    }
}
