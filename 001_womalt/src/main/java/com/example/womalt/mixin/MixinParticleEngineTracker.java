/*
 * Logs each particle type that the client's ParticleEngine is asked to create, once per registry
 * id. A HEAD injection on createParticle looks up the type's id in the particle type registry and
 * adds it to a concurrent set. Only on the first successful add does it print a banner and the
 * current thread's stack trace. The handler never cancels, so createParticle always proceeds
 * normally.
 */
package com.example.womalt.mixin;

import com.example.womalt.particle.GlowDustParticleOptions;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 【诊断专用】全局粒子追踪器
 * 使用 @Mixin 拦截粒子引擎的创建过程，确保能捕获到所有尝试生成的粒子ID。
 */
@Mixin(value = ParticleEngine.class, remap = false) // 明确指向类路径
public class MixinParticleEngineTracker {

    @Unique private static final GlowDustParticleOptions GLOW_CYAN_DUST = new GlowDustParticleOptions(new Vector3f(0.0F, 1.0F, 1.0F), 1.0F);

    // 用于记录已经打印过的粒子ID，避免日志刷屏
    @Unique private static final Set<String> LOGGED_PARTICLES = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Setting remap = true here overrides the class-level remap = false, so the createParticle
     * descriptor is mapped to runtime names.
     */
    @Inject(method = "createParticle(Lnet/minecraft/core/particles/ParticleOptions;DDDDDD)Lnet/minecraft/client/particle/Particle;", 
            at = @At("HEAD"), remap = true)
    private void trackAllParticlesOnce(ParticleOptions particleData, double x, double y, double z, double dx, double dy, double dz, CallbackInfoReturnable<Particle> cir) {
        if (particleData != null && particleData.m_6012_() != null) {
            // 使用现代 BuiltInRegistries.f_257034_ 获取 ID
            ResourceLocation registryName = BuiltInRegistries.f_257034_.m_7981_(particleData.m_6012_());
            
            // A type with no registry id returns early and is never logged.
            if (registryName == null) return;
            String particleId = registryName.toString();

            // 如果这个粒子是第一次出现，才打印详细堆栈
            if (LOGGED_PARTICLES.add(particleId)) {
                System.out.println("\n==============================================================");
                System.out.println("[TRACKER] 捕获到新粒子种类: " + particleId);
                System.out.println("==============================================================");
                // Thread.dumpStack writes to standard error while the banner goes to standard
                // output, so the two may appear apart in the log.
                Thread.dumpStack(); // 直接调用，不使用 getStackTrace()
            }
        }
    }
}
