/*
 * Overwrites the preview renderer of CompanionManageScreen so that, for a living entity with an
 * Epic Fight LivingEntityPatch, the static ClientConfig.activateComputeShader flag is false during
 * the draw. The old value is kept in a local and put back in finally, even if rendering throws.
 * Between those two steps, the pose stack is given the position, the fixed 180-degree and pitch
 * rotations and a scale with a negated z, and the entity is drawn through the dispatcher under
 * RenderSystem.runAsFancy.
 */
package com.nornetix.fight_more.mixin;

import com.kuzhi.findme.client.CompanionManageScreen;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(value = CompanionManageScreen.class, remap = false)
public class CompanionManageScreenMixin {
    /**
     * @reason disable the epicfight compute shader while rendering the preview entity
     */
    @Overwrite
    static void renderPreviewEntity(GuiGraphics graphics, LivingEntity living, int x, int bottomY, float scale, float yaw, float pitch) {
        Minecraft minecraft = Minecraft.m_91087_();

        // Only entities that Epic Fight patches trigger the save and clear; for all others the
        // flag is neither read nor written.
        boolean shouldDisableShader = EpicFightCapabilities.getEntityPatch(living, LivingEntityPatch.class) != null;
        boolean originalShaderState = false;

        if (shouldDisableShader) {
            originalShaderState = ClientConfig.activateComputeShader;
            ClientConfig.activateComputeShader = false;
        }

        // The finally pairs with the clear above, so an exception during the draw cannot leave the
        // shared flag stuck at false.
        try {
            EntityRenderDispatcher dispatcher = minecraft.m_91290_();
            Quaternionf rotation = Axis.f_252403_.m_252977_(180.0F);
            Quaternionf pitchRotation = Axis.f_252529_.m_252977_(pitch);
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_85837_(x, bottomY, 120.0D);
            graphics.m_280168_().m_252781_(rotation);
            graphics.m_280168_().m_252781_(pitchRotation);
            graphics.m_280168_().m_85841_(scale, scale, -scale);
            // The dispatcher's m_114468_ is turned off just for this one m_114384_ call and turned
            // back on after graphics.m_280262_.
            RenderSystem.runAsFancy(() -> {
                dispatcher.m_114468_(false);
                dispatcher.m_114384_(living, 0.0D, 0.0D, 0.0D, yaw, 1.0F, graphics.m_280168_(), graphics.m_280091_(), 15728880);
                graphics.m_280262_();
                dispatcher.m_114468_(true);
            });
            graphics.m_280168_().m_85849_();
        } finally {
            if (shouldDisableShader) {
                ClientConfig.activateComputeShader = originalShaderState;
            }
        }
    }
}
