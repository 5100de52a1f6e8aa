/*
 * Runs after Epic Fight's patched held-item layer has drawn a patched living entity's held items.
 * It hands that call's entity patch, joint poses, buffer, pose stack, light and partial tick to
 * BackItemRenderHandler.renderBackItems. The back items are therefore posed from the same matrices
 * in the same pass.
 */
package com.nornetix.fight_more.mixin.epicfight;

import com.mojang.blaze3d.vertex.PoseStack;
import com.nornetix.fight_more.client.layer.BackItemRenderHandler;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.layer.PatchedItemInHandLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Draws the back items wherever Epic Fight draws a patched entity's held items, with the same poses.
 */
@Mixin(value = PatchedItemInHandLayer.class, remap = false)
public class PatchedItemInHandLayerMixin<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends EntityModel<E>> {
    /**
     * At TAIL, the back items are drawn after the layer's own items. With remap = false, the
     * target name renderLayer is looked up exactly as written.
     */
    @Inject(method = "renderLayer", at = @At("TAIL"))
    private void fight_more$renderBackItems(T entitypatch, E entityliving, RenderLayer<E, M> originalRenderer, PoseStack poseStack, MultiBufferSource buffer,
                                            int packedLight, OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks, CallbackInfo ci) {
        // The poses array is handed on as it came in. The bob, yRot and xRot arguments are not
        // passed on.
        BackItemRenderHandler.renderBackItems(entitypatch, poses, buffer, poseStack, packedLight, partialTicks);
    }
}
