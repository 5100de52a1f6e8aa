/*
 * Replaces GenericUtils.renderEntity so that a living entity with an Epic Fight LivingEntityPatch
 * is drawn with ClientConfig.activateComputeShader turned off, and the flag is restored in
 * finally. The pose stack's origin is projected through projection times model-view into window
 * coordinates. Only for living entities, a frame from TEXTURE_LOC is then drawn at the bounds, the
 * bounds shifted by that screen offset and inset by one are passed to m_280588_, and
 * InventoryScreen.m_274545_ draws the entity with a size-based scale and mouse-derived angles.
 */
package com.nornetix.fight_more.mixin;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.yanny.ali.Utils;
import com.yanny.ali.api.Rect;
import com.yanny.ali.compatibility.common.GenericUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(value = GenericUtils.class, remap = false)
public class GenericUtilsMixin {
    /**
     * Being shadowed, this refers to the target class's own field rather than to a new one.
     */
    @Shadow
    private static final ResourceLocation TEXTURE_LOC = Utils.modLoc("textures/gui/gui.png");

    /**
     * @reason disable the epicfight compute shader while rendering the entity
     */
    @Overwrite
    public static void renderEntity(Entity entity, Rect bounds, int guiWidth, GuiGraphics guiGraphics, int mouseX, int mouseY) {
        Minecraft minecraft = Minecraft.m_91087_();

        // The instanceof pattern makes the flag false for any non-living entity, so the shader
        // state is only touched for patched living entities.
        boolean shouldDisableShader = entity instanceof LivingEntity livingEntity &&
                EpicFightCapabilities.getEntityPatch(livingEntity, LivingEntityPatch.class) != null;

        boolean originalShaderState = false;

        if (shouldDisableShader) {
            originalShaderState = ClientConfig.activateComputeShader;
            ClientConfig.activateComputeShader = false;
        }

        try {
            Window window = minecraft.m_91268_();

            PoseStack poseStack = guiGraphics.m_280168_();
            // Both matrices are fresh copies. mul stores its result in projectionMatrix, so the
            // copies are what gets overwritten.
            Matrix4f modelViewMatrix = new Matrix4f(poseStack.m_85850_().m_252922_());
            Matrix4f projectionMatrix = new Matrix4f(RenderSystem.getProjectionMatrix());

            // Объединяем матрицы: Projection * ModelView
            Matrix4f mvpMatrix = projectionMatrix.mul(modelViewMatrix);

            // Преобразуем точку (0,0,0) из мировых координат в clip space
            Vector4f topLeftWorld = new Vector4f(0.0f, 0.0f, 0.0f, 1.0f);
            // JOML transform writes the result into its argument and returns it, so topLeftWorld
            // and topLeftClip are the same vector after this call.
            Vector4f topLeftClip = mvpMatrix.transform(topLeftWorld);

            // Переводим из clip space в NDC (-1..1)
            Vector4f topLeftNDC = new Vector4f(
                    topLeftClip.x / topLeftClip.w,
                    topLeftClip.y / topLeftClip.w,
                    0.0f,
                    1.0f
            );

            // Переводим из NDC в экранные координаты
            int screenX = Math.round((topLeftNDC.x + 1.0f) / 2.0f * window.m_85445_());
            // The y axis is flipped because NDC y points up. With m_85445_ = 854 and m_85446_ =
            // 480, NDC (0, 0) maps to (427, 240) and NDC (-1, 1) maps to (0, 0).
            int screenY = Math.round((1.0f - topLeftNDC.y) / 2.0f * window.m_85446_());

            // Non-living entities get the projection math but no frame or draw, so nothing visible
            // is rendered for them.
            if (entity instanceof LivingEntity livingEntity) {
                guiGraphics.m_280168_().m_85836_();

                // The texture region arguments (0, 36, 36, 36, 256, 256) are fixed, so every
                // entity gets the same frame, stretched to bounds.width by bounds.height.
                guiGraphics.m_280411_(TEXTURE_LOC, bounds.x(), bounds.y(), bounds.width(), bounds.height(),
                        0.0f, 36.0f, 36, 36, 256, 256);

                // Ограничиваем область отрисовки
                guiGraphics.m_280588_(
                        screenX + bounds.x() + 1,
                        screenY + bounds.y() + 1,
                        screenX + bounds.right() - 1,
                        screenY + bounds.bottom() - 1
                );

                EntityDimensions entityDimensions = entity.m_6095_().m_20680_();
                // This takes the smaller of 20 over each dimension field, and the call below
                // truncates it to an int. For example, fields 0.6 and 1.8 give min(33.3, 11.1),
                // which is passed as 11.
                float scale = Math.min(20.0F / entityDimensions.f_20378_, 20.0F / entityDimensions.f_20377_);

                // The entity is anchored at the horizontal centre of bounds, 31 below its top. The
                // two angle inputs are the mouse offset from guiWidth / 2 and from 18; for
                // example, mouseX 100 with guiWidth 160 gives -20.
                InventoryScreen.m_274545_(
                        guiGraphics,
                        bounds.x() + bounds.width() / 2,
                        bounds.y() + 36 - 5,
                        (int)scale,
                        -mouseX + guiWidth / 2.0f,
                        -mouseY + 18.0f,
                        livingEntity
                );

                // These two calls run only on the living path, after the draw, matching the
                // m_280588_ and pose calls made before it.
                guiGraphics.m_280618_();
                guiGraphics.m_280168_().m_85849_();
            }
        } finally {
            if (shouldDisableShader) {
                ClientConfig.activateComputeShader = originalShaderState;
            }
        }
    }
}
