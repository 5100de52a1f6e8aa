/*
 * Chooses the armor texture path for Ignitium_Armor. A player for whom SolarDataManager.get
 * returns true gets the soul texture set; any other entity gets the standard set.
 */
package com.nornetix.fight_more.mixin.othermod;

import com.github.L_Ender.cataclysm.items.Ignitium_Armor;
import com.nornetix.fight_more.utils.SolarDataManager;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = Ignitium_Armor.class, remap = false)
public class Ignitium_ArmorMixin {

    /**
     * @reason Add soul_ignitium_armor.
     */
    @Nullable
    @Overwrite
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        if(entity instanceof Player player && SolarDataManager.get(player)){
            // Leggings use a separate file. A flagged player in the LEGS slot gets
            // cataclysm:textures/armor/soul_ignitium_armor_legs.png, and in any other slot
            // soul_ignitium_armor.png.
            return "cataclysm:textures/armor/soul_ignitium_armor" + (slot == EquipmentSlot.LEGS ? "_legs.png" : ".png");
        }
        // Non-player entities and unflagged players reach this path, with the same LEGS split as
        // above.
        return "cataclysm:textures/armor/ignitium_armor" + (slot == EquipmentSlot.LEGS ? "_legs.png" : ".png");
    }

}
