/*
 * Injects just before setDuration inside the lambda of PlayerEvents' itemUseStartEvent and cancels
 * it for listed items, so the lambda does not set the use duration for them. The item test accepts
 * UniqueSwordItem items, two ModItems entries, and anything whose registry key falls under two
 * namespaces.
 */
package com.nornetix.fight_more.mixin.epicfight;

import com.github.L_Ender.cataclysm.init.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.sweenus.simplyswords.item.UniqueSwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.events.PlayerEvents;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mixin(value = PlayerEvents.class, remap = false)
public abstract class PlayerEventsMixin {

    @Inject(
            method = "lambda$itemUseStartEvent$10",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraftforge/event/entity/living/LivingEntityUseItemEvent$Start;setDuration(I)V",
                    remap = false
            ),
            cancellable = true,
            remap = false
    )
    private static void preventBlockDurationOverride(LivingEntityUseItemEvent.Start event, PlayerPatch<?> playerpatch, CallbackInfo ci) {
        ItemStack stack = event.getItem();
        // Cancelling returns from the lambda before setDuration, skipping that call and anything
        // after it in the lambda.
        if (fight_more$isTargetItem(stack)) {
            ci.cancel();
        }
    }

    @Unique
    private static boolean fight_more$isTargetItem(ItemStack stack) {
        // Stacks for which m_41619_() is true never match.
        if (stack.m_41619_()) return false;

        Item item = stack.m_41720_();
        return item instanceof UniqueSwordItem ||
                item == ModItems.THE_IMMOLATOR.get() ||
                item == ModItems.THE_ANNIHILATOR.get() ||
                fight_more$isLGItem(stack);
    }

    @Unique
    private static boolean fight_more$isLGItem(ItemStack stack) {
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Matches on the key's m_135827_() alone, and a null key returns false. Example: any item
        // whose key's m_135827_() is monsterexpansion counts as a target.
        return rl != null && (rl.m_135827_().equals("legendary_monsters") || rl.m_135827_().equals("monsterexpansion"));
    }
}
