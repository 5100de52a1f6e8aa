/*
 * Replaces selected particles passed to Level.addParticle inside
 * TormentPassiveSkill.updateContainer. The container is stashed in a ThreadLocal at HEAD, read by
 * the argument modifier, and cleared at RETURN. When the executor's m_21205_ item is
 * TORMENTED_MIND_ALT, only f_123744_ and dust particles become f_235898_; every other particle
 * passes through unchanged.
 */
package com.example.womalt.mixin;

import com.example.womalt.registry.ModItems;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.skill.weaponpassive.TormentPassiveSkill;

import yesman.epicfight.skill.SkillContainer;

/**
 * 【定点修复】发疯被动 (TormentPassiveSkill) 粒子替换
 * 手持 TORMENTED_MIND_ALT 时替换 updateContainer 中 addParticle 的指定粒子。
 */
@Mixin(value = TormentPassiveSkill.class, remap = false)
public class MixinTormentPassiveSkill {

    /**
     * Each thread has its own slot, so concurrent updates on separate threads do not see each
     * other's container.
     */
    @Unique private static final ThreadLocal<SkillContainer> CURRENT_CONTAINER = new ThreadLocal<>();

    @Inject(method = "updateContainer", at = @At("HEAD"))
    private void captureContainer(SkillContainer container, CallbackInfo ci) {
        CURRENT_CONTAINER.set(container);
    }

    @Inject(method = "updateContainer", at = @At("RETURN"))
    private void releaseContainer(SkillContainer container, CallbackInfo ci) {
        // If updateContainer throws, this is skipped and the slot holds the container until the
        // next HEAD overwrites it.
        CURRENT_CONTAINER.remove();
    }

    /**
     * Without an ordinal, every addParticle call in updateContainer is routed here, and the
     * filtering happens inside the modifier.
     */
    @ModifyArg(method = "updateContainer", 
               at = @At(value = "INVOKE", 
                        target = "Lnet/minecraft/world/level/Level;addParticle(Lnet/minecraft/core/particles/ParticleOptions;DDDDDD)V",
                        remap = true),
               index = 0)
    private ParticleOptions modifyTormentParticles(ParticleOptions original) {
        SkillContainer container = CURRENT_CONTAINER.get();
        // When the container, executor or entity is missing, the original particle is returned.
        if (container != null && container.getExecutor() != null && container.getExecutor().getOriginal() != null) {
            Object originalEntity = container.getExecutor().getOriginal();
            if (originalEntity instanceof Player player && player.m_21205_().m_41720_() == ModItems.TORMENTED_MIND_ALT.get()) {
                // 仅替换 f_123744_ 粒子和尘埃粒子
                if (original == ParticleTypes.f_123744_ || original instanceof DustParticleOptions) {
                    return ParticleTypes.f_235898_;
                }
            }
        }
        return original;
    }
}
