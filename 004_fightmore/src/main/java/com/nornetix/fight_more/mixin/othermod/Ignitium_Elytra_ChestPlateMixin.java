/*
 * Chooses the texture for Ignitium_Elytra_ChestPlate. Players flagged by SolarDataManager.get get
 * the soul chestplate file; every other entity gets the standard one.
 */
package com.nornetix.fight_more.mixin.othermod;

import com.github.L_Ender.cataclysm.items.Ignitium_Elytra_ChestPlate;
import com.nornetix.fight_more.utils.SolarDataManager;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = Ignitium_Elytra_ChestPlate.class, remap = false)
public class Ignitium_Elytra_ChestPlateMixin {

    /**
     * @reason Add soul_ignitium_elytra_chestplate.
     */
    @Nullable
    @Overwrite
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
           // The slot and type arguments are not consulted here; one file covers the whole piece
           // in either branch.
           if(entity instanceof Player player && SolarDataManager.get(player)){
               return "cataclysm:textures/armor/soul_ignitium_elytra_chestplate.png";
           }
           // Non-player entities and players for whom SolarDataManager.get returns false both fall
           // through to this path.
           return "cataclysm:textures/armor/ignitium_elytra_chestplate.png";
    }

}
