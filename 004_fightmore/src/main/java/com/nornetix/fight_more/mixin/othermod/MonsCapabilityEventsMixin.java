/*
 * Replaces the weapon tooltip handler in CapabilityEvents with an empty body, so when an
 * ItemTooltipEvent reaches it, this handler leaves the tooltip unchanged.
 */
package com.nornetix.fight_more.mixin.othermod;

import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.saksolm.monsterexpansion.event.CapabilityEvents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = CapabilityEvents.class, remap = false)
public class MonsCapabilityEventsMixin {

    /**
     * @reason Remove action.
     */
    @SubscribeEvent
    @Overwrite
    public static void onWeaponTooltip(ItemTooltipEvent event) {

    }

}
