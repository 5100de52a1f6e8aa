/*
 * Replaces the particle passed to Level.addParticle inside RegierungSkill.updateContainer with
 * f_235898_ whenever the skill's executor holds HERRSCHER_ALT. The argument modifier receives only
 * the particle, so the container is handed over through a ThreadLocal. It is stored at HEAD, read
 * by the modifier, and cleared at RETURN. All three injections must target the same method for
 * this hand-off to work.
 */
package com.example.womalt.mixin;

import com.example.womalt.registry.ModItems;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.skill.weaponinnate.RegierungSkill;

import yesman.epicfight.skill.SkillContainer;

/**
 * 【定点修复】帝国技能 (RegierungSkill) 蓄力粒子替换
 * 手持 HERRSCHER_ALT 时替换 updateContainer 中 addParticle 的粒子。
 */
@Mixin(value = RegierungSkill.class, remap = false)
public class MixinRegierungSkill {

    /**
     * Each thread gets its own slot, so updates running on different threads never read each
     * other's container.
     */
    @Unique private static final ThreadLocal<SkillContainer> CURRENT_CONTAINER = new ThreadLocal<>();

    @Inject(method = "updateContainer", at = @At("HEAD"))
    private void captureContainer(SkillContainer container, CallbackInfo ci) {
        CURRENT_CONTAINER.set(container);
    }

    @Inject(method = "updateContainer", at = @At("RETURN"))
    private void releaseContainer(SkillContainer container, CallbackInfo ci) {
        // RETURN fires on normal returns. If updateContainer throws, the slot keeps that container
        // until the next HEAD overwrites it.
        CURRENT_CONTAINER.remove();
    }

    /**
     * Index 0 is the ParticleOptions argument. With no ordinal, every addParticle call in the
     * method is modified.
     */
    @ModifyArg(method = "updateContainer", 
               at = @At(value = "INVOKE", 
                        target = "Lnet/minecraft/world/level/Level;addParticle(Lnet/minecraft/core/particles/ParticleOptions;DDDDDD)V"),
               index = 0,
               remap = true)
    private ParticleOptions modifyChargingParticle(ParticleOptions original) {
        SkillContainer container = CURRENT_CONTAINER.get();
        // With no captured container, executor or entity, the particle is returned unchanged.
        if (container != null && container.getExecutor() != null && container.getExecutor().getOriginal() != null) {
            Object originalEntity = container.getExecutor().getOriginal();
            // Only m_21205_ is tested. On a match, every addParticle in the method gets f_235898_,
            // whatever particle it originally passed.
            if (originalEntity instanceof Player player && player.m_21205_().m_41720_() == ModItems.HERRSCHER_ALT.get()) {
                return ParticleTypes.f_235898_;
            }
        }
        return original;
    }
}
