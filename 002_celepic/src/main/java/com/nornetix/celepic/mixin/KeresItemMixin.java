/*
 * Reworks KeresItem in three places. sacrificeEffect is fully replaced by a heartbeat sound, a red
 * notice for players and ten rising particles. onUseTick gets two injections: the one at its head
 * grants ModEffects.ATTACK_BOOST and plays a Solaris animation once the item has been held 280
 * ticks, and the other ends the method at its first isShiftKeyDown call. The head injection runs
 * before that cancellation point, so its logic still executes each tick.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.KeresItem;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.util.ParticleUtil;
import com.nornetix.celepic.effect.ModEffects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mixin(KeresItem.class)
public abstract class KeresItemMixin {

    @Overwrite(remap = false)
    public void sacrificeEffect(Level pLevel, LivingEntity pEntity, int dur) {
        // Pitch is 1.0 plus 0.2 times a random draw from m_188583_; a draw of 0.5 gives 1.1.
        pEntity.m_5496_(CSSoundEvents.HEARTBEAT.get(), 1.0F, (float) (1.0D + pLevel.f_46441_.m_188583_() * 0.2D));
        // Only Player entities get the message, built from the translation key and coloured red.
        if(pEntity instanceof Player player){
            player.m_5661_(Component.m_237115_("item.celestisynth.keres.notice1").m_130940_(ChatFormatting.RED),true);
        }
        // Each of the ten particles is offset on x and z by its own random floats xr and zr, and
        // moves by Vec3.f_82478_ plus 0.5 times a third random draw on y.
        for (int i = 0; i < 10; ++i) {
            float xr = pLevel.f_46441_.m_188501_();
            float zr = pLevel.f_46441_.m_188501_();
            ParticleUtil.sendParticle(pLevel ,ParticleTypes.f_123762_, pEntity.m_20182_().m_82520_(xr,0,zr), Vec3.f_82478_.m_82520_(0.0D, (double)0.5F * pLevel.f_46441_.m_188501_(), 0.0D));
        }
    }

    /**
     * ordinal = 0 targets only the first isShiftKeyDown call in onUseTick.
     */
    @Inject(
            method = "onUseTick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;isShiftKeyDown()Z", ordinal = 0),
            cancellable = true
    )
    private void skipShiftParticles(Level level, LivingEntity entity, ItemStack stack, int remainingDuration, CallbackInfo ci) {
        // Cancels with no condition, so on every tick onUseTick returns before that call and none
        // of its code from there on runs.
        ci.cancel();
    }

    // 在 onUseTick 方法开头注入效果代码
    @Inject(method = "onUseTick", at = @At("HEAD"), cancellable = false)
    private void injectEffectAtStart(Level pLevel, LivingEntity pEntity, ItemStack pStack, int pRemainingUseDuration, CallbackInfo ci) {
        // A duration of D with D - 280 remaining gives 280, the first tick that qualifies.
        int elapsedTicks = pStack.m_41779_() - pRemainingUseDuration;

        // Applies only on the server side (f_46443_ false), only to players and only from the
        // 280th held tick on.
        if (!pLevel.f_46443_ && elapsedTicks >= 280 && pEntity instanceof Player player) {
            // While ATTACK_BOOST is active, later ticks skip both the effect and the animation;
            // after the 400-tick effect runs out with the item still held past 280, it triggers
            // again.
            if (!player.m_21023_(ModEffects.ATTACK_BOOST.get())) {
                // 400 ticks at amplifier 0, not ambient, with particles and icon shown.
                player.m_7292_(new MobEffectInstance(ModEffects.ATTACK_BOOST.get(), 400, 0, false, true, true));
                // The animation is played through the player's Epic Fight patch with a transition
                // time of 0.
                PlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
                playerpatch.playAnimationSynchronized(AnimsSolar.SOLAR_HORNO, 0);
            }
        }
    }
}
