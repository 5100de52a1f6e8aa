/*
 * Renders a held item at the transform from getCorrectionMatrix, but draws a fixed replacement
 * model instead of the actual stack whenever the holder is a player for whom SolarDataManager.get
 * returns true. The constructor picks the replacement once per renderer, and subclasses use it to
 * supply their own item.
 */
package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;
import com.nornetix.fight_more.item.ModItems;
import com.nornetix.fight_more.utils.SolarDataManager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Draws the held item at its tool joint, swapped for its obscuridad model while SolarDataManager
 * reports true for the player.
 */
@OnlyIn(Dist.CLIENT)
public class RenderSolarp extends RenderItemBase {
    /**
     * Built once from the given item and drawn in place of the held stack, so nothing carried by
     * the held stack reaches the swapped model.
     */
    private final ItemStack specialModel;

    public RenderSolarp(JsonElement jsonElement) {
        this(jsonElement, ModItems.SOLAR_OBSCURIDAD_P.get());
    }

    protected RenderSolarp(JsonElement jsonElement, Item specialModel) {
        super(jsonElement);
        this.specialModel = new ItemStack(specialModel);
    }

    @Override
    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        // Computed from the real hand before the swap, so the replacement sits where the held
        // stack would.
        OpenMatrix4f modelMatrix = this.getCorrectionMatrix(entitypatch, hand, poses);
        ItemStack modelItemStack = stack;
        // Non-player holders never swap, and SolarDataManager is queried again on every rendered
        // frame.
        if (entitypatch instanceof PlayerPatch<?> playerpatch && SolarDataManager.get(playerpatch.getOriginal())) {
            modelItemStack = specialModel;
        }

        poseStack.m_85836_();
        MathUtils.mulStack(poseStack, modelMatrix);
        // Chosen by InteractionHand, not by arm: the main hand always gets the right-hand
        // third-person context.
        ItemDisplayContext transformType = hand == InteractionHand.MAIN_HAND ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND : ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        Minecraft.m_91087_().m_91291_().m_269128_(modelItemStack, transformType, packedLight, OverlayTexture.f_118083_, poseStack, buffer, null, 0);
        poseStack.m_85849_();
    }
}
