/*
 * Forge-bus handlers for the mod. One grants spell power bonuses to the nine alternate weapons
 * while they are held in a hand; the other carries the magic core flag from the old player entity
 * to the new one when a player is cloned. An attribute bonus passes three checks in order, slot,
 * item and installed mod, before the compatibility class is reached.
 */
package com.example.womalt.event;

import com.example.womalt.compat.IronsSpellbooksCompat;
import com.example.womalt.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "womalt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModForgeEvents {
    /**
     * Matches by identity against the registered alternate weapons, the same nine that the recipe
     * provider produces.
     */
    private static boolean isWomaltTargetWeapon(Item item) {
        return item == ModItems.AGONY_ALT.get() ||
                item == ModItems.HERRSCHER_ALT.get() ||
                item == ModItems.GESETZ_ALT.get() ||
                item == ModItems.ANTITHEUS_ALT.get() ||
                item == ModItems.TORMENTED_MIND_ALT.get() ||
                item == ModItems.MOONLESS_ALT.get() ||
                item == ModItems.SATSUJIN_ALT.get() ||
                item == ModItems.RUINE_ALT.get() ||
                item == ModItems.ENDER_BLASTER_ALT.get();
    }

    @SubscribeEvent
    public static void onAttributeModify(ItemAttributeModifierEvent event) {
        // Both hands qualify, and the compat class picks separate UUIDs for the off hand, so the
        // two bonuses stack.
        if (event.getSlotType() == EquipmentSlot.MAINHAND || event.getSlotType() == EquipmentSlot.OFFHAND) {
            if (isWomaltTargetWeapon(event.getItemStack().m_41720_())) {
                // The mod check comes last and guards the only call into IronsSpellbooksCompat,
                // whose code refers to that mod's attribute registry, so that code is reached only
                // when the mod is present.
                if (ModList.get().isLoaded("irons_spellbooks")) {
                    IronsSpellbooksCompat.applySpellPower(event);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();

        CompoundTag oldData = oldPlayer.getPersistentData();
        // The value is copied only when m_128441_ reports the key on the old data; otherwise the
        // new player's data gets no entry at all.
        if (oldData.m_128441_("has_magic_core_active")) {
            boolean active = oldData.m_128471_("has_magic_core_active");
            newPlayer.getPersistentData().m_128379_("has_magic_core_active", active);
        }
    }
}
