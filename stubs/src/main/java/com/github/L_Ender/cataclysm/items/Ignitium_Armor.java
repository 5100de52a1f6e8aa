// Stand-in for Cataclysm: the Ignitium armour and the texture it is drawn with.
package com.github.L_Ender.cataclysm.items;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

public class Ignitium_Armor extends ArmorItem {
    public Ignitium_Armor(ArmorMaterial material, Type type, Properties properties) { super(material, type, properties); }

    /** Forge: the texture of the armour worn. */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "cataclysm:textures/armor/ignitium_armor" + (slot == EquipmentSlot.LEGS ? "_legs.png" : ".png");
    }
}
