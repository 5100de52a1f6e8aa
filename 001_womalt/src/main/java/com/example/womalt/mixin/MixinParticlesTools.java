/*
 * Swaps the particle passed to three static ParticlesTools helpers, based on what a player holds.
 * Each HEAD injection checks the incoming particle and the player behind it. On a match it cancels
 * the call and invokes the same helper again with a replacement particle, so the geometry
 * arguments are reused unchanged. particle_circle_server and particle_aura react to HERRSCHER_ALT,
 * and particle_circle reacts to RUINE_ALT. Only particle_circle_server handles a call that lacks a
 * patch or entity, by searching for a nearby player.
 */
package com.example.womalt.mixin;

import com.example.womalt.registry.ModItems;
import com.example.womalt.registry.ModParticles;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.particle.ParticlesTools;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.Vec2f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * 【音效与粒子修复补丁】
 * 拦截以下三个入口方法，按武器替换粒子。
 */
@Mixin(value = ParticlesTools.class, remap = false) // 明确指向类路径
public class MixinParticlesTools {

    /**
     * 1. 核心环形粒子生成（是 particle_circle 的多态变体之一）
     */
    @Inject(method = "particle_circle_server", at = @At("HEAD"), cancellable = true)
    private static void interceptCircleParticle(ParticleOptions particle, LivingEntityPatch<?> entityPatch, ServerLevel level, Joint joint, int amount, float radius, float thickness, float expend, Vec3f offset, Vec3f spread, Vec2f facing, boolean gaussian, boolean fill, CallbackInfo ci) {
        // This matches the single f_123656_ instance by identity. Any other dust options object
        // passes through, even one with identical settings.
        if (particle == DustParticleOptions.f_123656_) {
            // 如果有关联的 patch，通常这是服务器上的正常逻辑
            if (entityPatch != null && entityPatch.getOriginal() != null) {
                Object originalEntity = entityPatch.getOriginal();
                // Only m_21205_ is checked here, unlike the two-stack check in the spark mixins.
                if (originalEntity instanceof Player player && player.m_21205_().m_41720_() == ModItems.HERRSCHER_ALT.get()) {
                    // The cancel stops the original body. The nested call then re-enters this
                    // handler with f_235898_, where the identity test against f_123656_ decides
                    // whether it is swapped again.
                    ci.cancel();
                    // 替换为普通粒子进行广播
                    ParticlesTools.particle_circle_server(ParticleTypes.f_235898_, entityPatch, level, joint, amount, radius, thickness, expend, offset, spread, facing, gaussian, fill);
                    return;
                }
            }
            // 如果 patch 为空，通过检查 offset 附近是否有特定武器的玩家
            else if (level != null && offset != null) {
                // Treats offset as a world position and spans 2 blocks each way. For example,
                // offset (10, 64, 10) searches x 8–12, y 62–66 and z 8–12.
                AABB searchBox = new AABB(offset.x - 2.0, offset.y - 2.0, offset.z - 2.0, offset.x + 2.0, offset.y + 2.0, offset.z + 2.0);
                List<Player> nearbyPlayers = level.m_45976_(Player.class, searchBox);
                for (Player player : nearbyPlayers) {
                    // The first qualifying player wins, so the replacement is sent once however
                    // many such players are inside the box.
                    if (player.m_21205_().m_41720_() == ModItems.HERRSCHER_ALT.get()) {
                        ci.cancel();
                        ParticlesTools.particle_circle_server(ParticleTypes.f_235898_, null, level, joint, amount, radius, thickness, expend, offset, spread, facing, gaussian, fill);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 2. 光环/环绕粒子生成 (particle_aura)
     */
    @Inject(method = "particle_aura", at = @At("HEAD"), cancellable = true)
    private static void interceptAuraParticle(ParticleOptions particle, LivingEntityPatch<?> entityPatch, Joint joint, int amount, Vec3f offset, Vec3f spread, boolean gaussian, CallbackInfo ci) {
        // Unlike the circle handlers, any DustParticleOptions instance matches here, not just one
        // shared instance.
        if (particle instanceof DustParticleOptions && entityPatch != null && entityPatch.getOriginal() != null) {
            Object originalEntity = entityPatch.getOriginal();
            if (originalEntity instanceof Player player && player.m_21205_().m_41720_() == ModItems.HERRSCHER_ALT.get()) {
                ci.cancel();
                // Integer halving with a floor of one: an amount of 7 becomes 3, and an amount of
                // 1 becomes max(1, 0) = 1.
                int reducedAmount = Math.max(1, amount / 2);
                // 改用自定义发光粒子，数量减半
                ParticlesTools.particle_aura(ModParticles.GLOW_CYAN_ENCHANT.get(), entityPatch, joint, reducedAmount, offset, spread, gaussian);
            }
        }
    }

    /**
     * 3. 客户端环形粒子生成 (particle_circle)
     */
    @Inject(method = "particle_circle", at = @At("HEAD"), cancellable = true)
    private static void interceptCircleParticleClient(ParticleOptions particle, LivingEntityPatch<?> entityPatch, Level level, Joint joint, int amount, float radius, float thickness, float expend, Vec3f offset, Vec3f spread, Vec2f facing, boolean gaussian, boolean fill, CallbackInfo ci) {
        // This client-side variant matches f_123799_ by identity and has no nearby-player
        // fallback, so a null patch leaves the call untouched.
        if (particle == ParticleTypes.f_123799_ && entityPatch != null && entityPatch.getOriginal() != null) {
            Object originalEntity = entityPatch.getOriginal();
            if (originalEntity instanceof Player player && player.m_21205_().m_41720_() == ModItems.RUINE_ALT.get()) {
                // The replacement call re-enters this handler with f_235898_. It is swapped again
                // only if that object is also f_123799_.
                ci.cancel();
                // 替换为普通粒子
                ParticlesTools.particle_circle(ParticleTypes.f_235898_, entityPatch, level, joint, amount, radius, thickness, expend, offset, spread, facing, gaussian, fill);
            }
        }
    }
}
