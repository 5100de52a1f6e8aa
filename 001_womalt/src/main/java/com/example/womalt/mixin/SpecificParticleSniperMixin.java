/*
 * Intercepts client particle creation for three particle types and drops or replaces them based on
 * which mod weapon the local player holds in either hand. The injection runs at the head of
 * ParticleEngine.createParticle and is cancellable. Any setReturnValue call skips vanilla
 * creation, and the value set, or null, becomes the result. Holding an Alt weapon drops the
 * particle. Holding Agony Alt replaces it with a motionless GLOW_CYAN_ENCHANT particle.
 */
package com.example.womalt.mixin;

import com.example.womalt.particle.GlowDustParticleOptions;
import com.example.womalt.registry.ModItems;
import com.example.womalt.registry.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ParticleEngine.class)
public class SpecificParticleSniperMixin {

    /**
     * Built once when the class loads rather than once per intercepted particle.
     */
    @Unique
    private static final GlowDustParticleOptions GLOW_CYAN_DUST =
            new GlowDustParticleOptions(new Vector3f(0.0F, 1.0F, 1.0F), 1.0F);

    @Inject(method = "createParticle(Lnet/minecraft/core/particles/ParticleOptions;DDDDDD)Lnet/minecraft/client/particle/Particle;", at = @At("HEAD"), cancellable = true)
    private void womalt$snipeTargetParticles(ParticleOptions particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, CallbackInfoReturnable<Particle> cir) {

        // Every other particle type returns here untouched, so the weapon checks below run only
        // for these three types.
        if (particleData.m_6012_() != ParticleTypes.f_123799_ &&
                particleData.m_6012_() != ParticleTypes.f_123760_ &&
                particleData.m_6012_() != ParticleTypes.f_123809_) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no local player, vanilla creation proceeds normally.
        if (player == null) return;

        boolean holdingTargetWeapon = womalt$isHoldingTargetWeapon(player.m_21205_()) ||
                womalt$isHoldingTargetWeapon(player.m_21206_());

        // ==========================================
        // 1. 手持 Alt 武器：以蓝绿流沙替换，当前密度为 0（全部拦截）
        // ==========================================
        if (holdingTargetWeapon) {
            float spawnChance = 0.0f;

            // Math.random() yields values in [0, 1), so with spawnChance 0.0 this test never
            // passes and every matching particle comes back null.
            if (Math.random() < spawnChance) {
                ParticleEngine engine = (ParticleEngine)(Object) this;
                Particle newParticle = engine.m_107370_(GLOW_CYAN_DUST, x, y, z, xSpeed, ySpeed, zSpeed);
                cir.setReturnValue(newParticle);
            } else {
                cir.setReturnValue(null);
            }
        }

        // ==========================================
        // 2. 手持 Ag 武器：生成 Glow_Cyan_Enchant，密度 100%
        // ==========================================
        boolean holdingAgWeapon = womalt$isHoldingAg(player.m_21205_()) ||
                womalt$isHoldingAg(player.m_21206_());

        // Agony Alt is also in the first list, so both branches run for it. This second
        // setReturnValue replaces the null set above, and the enchant particle is what gets
        // returned.
        if (holdingAgWeapon) {
            float spawnChance = 1.0f; // 密度 1.0 (100%)

            // With spawnChance 1.0 the test always passes, because Math.random() stays below 1.
            if (Math.random() < spawnChance) {
                ParticleEngine engine = (ParticleEngine)(Object) this;

                // Only the third type with a downward speed of at least 7 is shifted. For example,
                // y 70 with ySpeed -8 becomes 65, while ySpeed -6 stays at 70.
                double targetY = y;
                // 如果检测到速度是从上往下甩 (Y方向速度 <= -7.0)
                if (particleData.m_6012_() == ParticleTypes.f_123809_ && ySpeed <= -7.0D) {
                    // 将坐标下移 5.0 格
                    targetY = y - 5.0D;
                }
                // 强制初速度为 0
                Particle newParticle = engine.m_107370_(ModParticles.GLOW_CYAN_ENCHANT.get(), x, targetY, z, 0.0D, 0.0D, 0.0D);
                cir.setReturnValue(newParticle);
            } else {
                cir.setReturnValue(null);
            }
        }
    }

    /**
     * Matches the same nine Alt items as the catalyst set in MagicCoreRecipe, and an empty stack
     * is rejected before any comparison.
     */
    private boolean womalt$isHoldingTargetWeapon(ItemStack stack) {
        if (stack.m_41619_()) return false;
        return stack.m_150930_(ModItems.AGONY_ALT.get()) ||
                stack.m_150930_(ModItems.HERRSCHER_ALT.get()) ||
                stack.m_150930_(ModItems.GESETZ_ALT.get()) ||
                stack.m_150930_(ModItems.ANTITHEUS_ALT.get()) ||
                stack.m_150930_(ModItems.TORMENTED_MIND_ALT.get()) ||           stack.m_150930_(ModItems.MOONLESS_ALT.get()) ||
                stack.m_150930_(ModItems.SATSUJIN_ALT.get()) ||
                stack.m_150930_(ModItems.RUINE_ALT.get()) ||
                stack.m_150930_(ModItems.ENDER_BLASTER_ALT.get());
    }

    private boolean womalt$isHoldingAg(ItemStack stack) {
        if (stack.m_41619_()) return false;
        return stack.m_150930_(ModItems.AGONY_ALT.get());
    }
}
