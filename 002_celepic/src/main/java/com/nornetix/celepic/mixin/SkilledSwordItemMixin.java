/*
 * Gates use and releaseUsing of every SkilledSwordItem at their heads. For a player lacking
 * "ts_canuse" in m_19880_, use returns early through m_19098_ unless the stack in the used hand is
 * Keres, Solaris or Frostbound, and releaseUsing is skipped under the same rule. Users of
 * releaseUsing that are not players always run the original.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.registry.CSItems;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies to every SkilledSwordItem. Without the "ts_canuse" tag, only Keres, Solaris and
 * Frostbound, as the item used, pass these checks.
 */
@Mixin(SkilledSwordItem.class)
public class SkilledSwordItemMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    public void use(Level world, Player user, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir){
        // The stack in the used hand is checked once per allowed item; the conditions are joined
        // by AND, so the entry or any one matching item lets the original run.
        if(!user.m_19880_().contains("ts_canuse") && !user.m_21120_(hand).m_150930_(CSItems.KERES.get())
                && !user.m_21120_(hand).m_150930_(CSItems.SOLARIS.get())
                && !user.m_21120_(hand).m_150930_(CSItems.FROSTBOUND.get())){
            // Setting the return value cancels use before any of its own code runs and returns the
            // hand's stack unchanged.
            cir.setReturnValue(InteractionResultHolder.m_19098_(user.m_21120_(hand)));
        }
    }

    @Inject(method = "releaseUsing", at = @At("HEAD"), cancellable = true)
    public void releaseUsing(ItemStack itemstack, Level level, LivingEntity entity, int remainingUseTicks, CallbackInfo ci){
        // Same rule as use, but it tests the released itemstack rather than the stack in a hand.
        if(entity instanceof Player player && !player.m_19880_().contains("ts_canuse") && !itemstack.m_150930_(CSItems.KERES.get())
                && !itemstack.m_150930_(CSItems.SOLARIS.get())
                && !itemstack.m_150930_(CSItems.FROSTBOUND.get())){
            // Cancels before any release logic, so none of the original releaseUsing runs.
            ci.cancel();
        }
    }
}
