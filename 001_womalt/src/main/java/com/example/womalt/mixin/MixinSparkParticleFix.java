/*
 * Changes how the client draws EFN spark particles. Every spark gets ParticleRenderType.f_107432_
 * and a constant light value, whatever the player holds. Sparks built while the local player has
 * has_magic_core_active set and holds a listed ALT weapon in either stack also get a cyan starting
 * colour with slight random variation. Each tick, that colour is then recomputed from age over
 * lifetime.
 */
package com.example.womalt.mixin;

import com.example.womalt.registry.ModItems;
import com.hm.efn.client.particle.spark.SparkParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * EFN 火花粒子：改用不透明渲染类型、全亮，
 * 魔纹核心激活且手持目标武器时改为青色并随寿命渐暗。
 */
@Mixin(SparkParticle.class)
public abstract class MixinSparkParticleFix extends TextureSheetParticle {
    protected MixinSparkParticleFix(ClientLevel pLevel, double pX, double pY, double pZ) {
        super(pLevel, pX, pY, pZ);
    }

    /** 粒子是否为目标武器 */
    @Unique private boolean womalt$isTargetWeapon = false;

    /**
     * 判断武器是否匹配。
     */
    @Unique private boolean womalt$isValidWeapon(Item item) {
        return item == ModItems.AGONY_ALT.get() || item == ModItems.HERRSCHER_ALT.get() || item == ModItems.GESETZ_ALT.get()
            || item == ModItems.ANTITHEUS_ALT.get() || item == ModItems.TORMENTED_MIND_ALT.get()
            || item == ModItems.MOONLESS_ALT.get() || item == ModItems.SATSUJIN_ALT.get()
            || item == ModItems.RUINE_ALT.get() || item == ModItems.ENDER_BLASTER_ALT.get();
    }

    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void womalt$fixShaderCompatibility(CallbackInfoReturnable<ParticleRenderType> cir) {
        // This cancels at HEAD for every spark, so SparkParticle's own getRenderType body never
        // runs.
        cir.setReturnValue(ParticleRenderType.f_107432_);
    }

    public int m_6355_(float partialTick) {
        // Returns the same constant for every spark, matching or not, and ignores partialTick.
        return 15728880;
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void womalt$setInitialColor(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SparkParticle.PhysicsType physicsType, CallbackInfo ci) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            boolean isMagicCoreActive = player.getPersistentData().m_128471_("has_magic_core_active");
            // Uses the same flag logic and weapon list as MixinParryFlashSpark, read from the
            // local player at construction.
            this.womalt$isTargetWeapon = isMagicCoreActive && (womalt$isValidWeapon(player.m_21205_().m_41720_()) || womalt$isValidWeapon(player.m_21206_().m_41720_()));
        }

        if (this.womalt$isTargetWeapon) {
            this.f_107227_ = 0.0F;
            // m_188501_ is scaled by 0.15 and 0.1, so a draw of 0.5 gives f_107228_ 0.925 and
            // f_107229_ 0.91.
            this.f_107228_ = 0.85F + this.f_107223_.m_188501_() * 0.15F;
            this.f_107229_ = 0.86F + this.f_107223_.m_188501_() * 0.1F;
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void womalt$tickColorFade(CallbackInfo ci) {
        // The f_107225_ != 0 test guards the division below. Running at TAIL, this overrides any
        // colour the parent's tick set and replaces the random starting values from the first tick
        // on.
        if (this.womalt$isTargetWeapon && this.f_107225_ != 0) {
            // 按寿命进度逐渐变暗
            float lifeProgress = (float) this.f_107224_ / this.f_107225_;
            this.f_107227_ = 0.0F;
            this.f_107228_ = 1.0F * (1.0F - lifeProgress * 0.9F);
            this.f_107229_ = 0.96F * (1.0F - lifeProgress * 0.5F);
            return;
        }
    }
}
