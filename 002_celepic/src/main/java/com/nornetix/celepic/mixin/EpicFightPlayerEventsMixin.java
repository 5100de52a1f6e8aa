/*
 * Hooks Epic Fight's PlayerEvents at the point where the item-use-start handler's lambda calls
 * setDuration on a LivingEntityUseItemEvent.Start, and cancels there for four Celestisynth
 * weapons. Cancelling at that INVOKE point returns from the lambda before the call, so setDuration
 * and anything after it in that lambda are skipped for those items, while every other item goes
 * through unchanged.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.registry.CSItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.events.PlayerEvents;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * The target lambda is named by its generated name, so the injection only applies while that exact
 * name and its (event, playerpatch) parameters match.
 */
@Mixin(PlayerEvents.class)
public abstract class EpicFightPlayerEventsMixin {

    /**
     * 对 Breezebreaker，Solaris，Keres，Frostbound 取消 setDuration 调用
     *
     * @param event         物品使用开始事件（Start）
     * @param playerpatch   玩家补丁（PlayerPatch）
     * @param ci            回调信息（用于取消执行）
     */
    @Inject(
            method = "lambda$itemUseStartEvent$10",
            at = @At(value = "INVOKE",target = "Lnet/minecraftforge/event/entity/living/LivingEntityUseItemEvent$Start;setDuration(I)V", remap = false),
            cancellable = true,
            remap = false
    )
    private static void preventBlockDurationOverride(
            LivingEntityUseItemEvent.Start event,
            PlayerPatch playerpatch,
            CallbackInfo ci
    ) {

        ItemStack stack = event.getItem();
        if (celepic$isTargetItem(stack)) {
            ci.cancel();  // 取消 setDuration 调用，保持原有 duration
        }
    }

    /**
     * 判断是否是目标物品
     */
    @Unique
    private static boolean celepic$isTargetItem(ItemStack stack) {
        // An empty stack returns false at once, so the cancel never applies to it.
        if (stack.m_41619_()) return false;

        Item item = stack.m_41720_();
        // Compares item identity against the registered instances; any other item, including other
        // weapons from the same mod, gives false.
        return item == CSItems.BREEZEBREAKER.get()
                || item == CSItems.SOLARIS.get()
                || item == CSItems.KERES.get()
                || item == CSItems.FROSTBOUND.get();
    }
}
