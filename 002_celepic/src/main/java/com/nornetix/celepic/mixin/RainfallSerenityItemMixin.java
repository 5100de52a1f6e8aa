/*
 * Replaces the part of RainfallSerenityItem.use that begins at its isOnCooldown check, and makes
 * the item report the bow use animation. Both branches of the injection set a return value, so the
 * original check and the code after it never run. A player whose f_19596_ effect has amplifier 3
 * or more gets a m_19100_ result and nothing else; otherwise shiftSkill runs, an effect and a
 * 200-tick item cooldown are applied, and a m_19090_ result is returned.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.RainfallSerenityItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RainfallSerenityItem.class)
public abstract class RainfallSerenityItemMixin {

    /**
     * Binds to the target's own shiftSkill so the injection can call it; remap = false keeps the
     * name as written.
     */
    @Shadow(remap = false)
    public abstract void shiftSkill(Level level, Player player);

    /**
     * Shift BEFORE places the hook just ahead of the isOnCooldown call; code in use before that
     * call still runs first.
     */
    @Inject(
            method = "use",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemCooldowns;isOnCooldown(Lnet/minecraft/world/item/Item;)Z", shift = At.Shift.BEFORE),
            cancellable = true
    )
    private void modifyShiftSkillCondition(Level pLevel, Player pPlayer, InteractionHand pHand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        // 获取当前手持的物品堆栈
        ItemStack heldStack = pPlayer.m_21120_(pHand);

        // 检查玩家的速度效果
        MobEffectInstance speedEffect = pPlayer.m_21124_(MobEffects.f_19596_);
        // Null means the effect is absent. Amplifiers are zero-based, so 3 is the fourth level;
        // amplifier 2 takes the else branch.
        if (speedEffect != null && speedEffect.m_19564_() >= 3) {
            // 玩家持有速度 IV 及以上
            cir.setReturnValue(InteractionResultHolder.m_19100_(heldStack));
        } else {
            // 通常的逻辑
            shiftSkill(pLevel, pPlayer);
            // Gives f_19619_ for 100 ticks at amplifier 0 each time this branch runs.
            pPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0));
            // The cast reaches the target item itself, so the 200-tick cooldown is set on this
            // RainfallSerenityItem.
            pPlayer.m_36335_().m_41524_((RainfallSerenityItem)(Object)this, 200);
            cir.setReturnValue(InteractionResultHolder.m_19090_(heldStack));
        }
    }

    /**
     * Returns UseAnim.BOW for every stack.
     */
    @Overwrite
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

}
