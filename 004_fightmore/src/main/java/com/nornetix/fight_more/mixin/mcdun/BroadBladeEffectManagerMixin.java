/*
 * Lowers the amplifier of each MobEffectInstance that applyRandomGains builds with the
 * six-argument constructor. The redirect receives the original arguments, subtracts one from the
 * amplifier and constructs the instance itself. Duration, ambient and both visibility flags pass
 * through unchanged.
 */
package com.nornetix.fight_more.mixin.mcdun;

import com.hm.efn.event.BroadBladeEffectManager;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = BroadBladeEffectManager.class, remap = false)
public abstract class BroadBladeEffectManagerMixin {

    /**
     * 重定向 MobEffectInstance 构造函数，降低所有随机效果的等级
     * 目标方法签名：new MobEffectInstance(MobEffect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon)
     */
    @Redirect(
        method = "applyRandomGains",
        at = @At(
            value = "NEW",
            target = "(Lnet/minecraft/world/effect/MobEffect;IIZZZ)Lnet/minecraft/world/effect/MobEffectInstance;"
        )
    )
    private static MobEffectInstance redirectAmplifier(
        MobEffect effect,      // 效果类型
        int duration,          // 持续时间（ticks）
        int amplifier,         // 原始等级
        boolean ambient,       // 是否环境效果
        boolean visible,       // 是否显示粒子
        boolean showIcon       // 是否显示图标
    ) {
        // 修改后的等级，最低为 0，避免出现负数
        int newAmplifier = Math.max(amplifier - 1, 0);
        // Amplifier 0 is level I, so an original 2 becomes 1, and both 1 and 0 become 0; the floor
        // also turns any negative input into 0.
        return new MobEffectInstance(effect, duration, newAmplifier, ambient, visible, showIcon);
    }
}
