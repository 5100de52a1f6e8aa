/*
 * Recolours and brightens the parry flash particle on the client when the local player's
 * persistent data has has_magic_core_active set and either held stack is one of the listed ALT
 * weapons. The check runs once, at the end of construction. Its result is kept in
 * womalt$isTargetWeapon, which the render type, light and render overrides then read every frame.
 * Matching flashes switch to a private additive render type, return the constant light 240, and
 * are drawn twice into the same consumer; all other flashes defer to the parent on each path.
 */
package com.example.womalt.mixin;

import com.example.womalt.registry.ModItems;
import com.hm.efn.client.particle.parryflash.ParryFlashMainRenderParticle;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.client.particle.HitParticle;

/**
 * 目标类：ParryFlashMainRenderParticle
 * 职责：魔纹核心激活且手持目标武器时，将弹反闪光改为青色、加法混合、全亮并加强渲染。
 */
@Mixin(value = ParryFlashMainRenderParticle.class, remap = false) // 明确指向类路径
public abstract class MixinParryFlashSpark extends HitParticle {

    /** 粒子是否为目标武器 */
    @Unique private boolean womalt$isTargetWeapon = false;

    /**
     * @param world 客户端等级
     * @param x 初始X
     * @param y 初始Y
     * @param z 初始Z
     * @param spriteSet 粒子纹理集
     */
    protected MixinParryFlashSpark(ClientLevel world, double x, double y, double z, SpriteSet spriteSet) {
        super(world, x, y, z, spriteSet);
    }

    /**
     * 判断武器是否匹配。
     */
    @Unique private boolean womalt$isValidWeapon(Item item) {
        // Compares by reference against nine registered ALT items. MixinSparkParticleFix holds the
        // same list, so both must be edited together.
        return item == ModItems.AGONY_ALT.get() || item == ModItems.HERRSCHER_ALT.get() || item == ModItems.GESETZ_ALT.get()
            || item == ModItems.ANTITHEUS_ALT.get() || item == ModItems.TORMENTED_MIND_ALT.get()
            || item == ModItems.MOONLESS_ALT.get() || item == ModItems.SATSUJIN_ALT.get()
            || item == ModItems.RUINE_ALT.get() || item == ModItems.ENDER_BLASTER_ALT.get();
    }

    /**
     * A single static instance is shared by every matching flash, so they all use the same render
     * type object.
     */
    @Unique private static final ParticleRenderType WOMALT_FLASH_ADDITIVE = new ParticleRenderType() {
        @Override
        public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
            // Depth writes are turned off and blending uses SRC_ALPHA with a ONE destination, so
            // each flash's colour, scaled by its alpha, is added to what is already drawn instead
            // of replacing it.
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
            RenderSystem.setShader(GameRenderer::m_172829_);
            RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
            // The buffer begins a QUADS batch, and the m_6294_ override below ends it through the
            // tesselator.
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }
        @Override
        public void m_6294_(Tesselator tesselator) {
            tesselator.m_85914_();
        }
        @Override
        public String toString() {
            return "womalt_flash_additive";
        }
    };

    @Override
    public ParticleRenderType m_7556_() {
        // The particle engine batches particles by render type, so matching flashes are grouped
        // into one additive batch while others keep the parent's type.
        return womalt$isTargetWeapon ? WOMALT_FLASH_ADDITIVE : super.m_7556_();
    }

    @Override
    public int m_6355_(float pPartialTick) {
        // Matching flashes ignore partialTick and the parent's lighting and always return 240.
        return womalt$isTargetWeapon ? 240 : super.m_6355_(pPartialTick);
    }

    /**
     * 构造结束时判断是否为目标武器，并设置闪光初始颜色。
     */
    @Inject(method = "<init>*", at = @At("TAIL"))
    private void womalt$setFlashInitialColor(CallbackInfo ci) {
        // This reads the local client player, not the player who parried, so the decision follows
        // the viewer's own core flag and held items.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no local player, the flag keeps its false default and the flash renders unchanged.
        if (player != null) {
            boolean isMagicCoreActive = player.getPersistentData().m_128471_("has_magic_core_active");
            // The core flag is tested first, so the item lookups are skipped when it is off;
            // either of the two held stacks may match.
            this.womalt$isTargetWeapon = isMagicCoreActive && (womalt$isValidWeapon(player.m_21205_().m_41720_()) || womalt$isValidWeapon(player.m_21206_().m_41720_()));
        }

        if (this.womalt$isTargetWeapon) {
            // Because this runs at TAIL, the parent constructor's values are already set. They are
            // overwritten with 0, 1, 1, which is the cyan named in the class comment.
            this.f_107227_ = 0.0F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 1.0F;
        }
    }

    /**
     * 目标武器时将闪光渲染两次以增强亮度。
     */
    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks) {
        // Under the additive blend, submitting the same quads a second time doubles their
        // contribution, which brightens the flash without changing its hue.
        super.m_5744_(consumer, camera, partialTicks);
        
        if (womalt$isTargetWeapon) {
             super.m_5744_(consumer, camera, partialTicks);
        }
    }
}
