/*
 * Renders one item per call, positioned by the base class's getCorrectionMatrix from the hand and
 * the joint poses. The stack to draw is settled before any pose change, from a per-player boolean
 * in SolarDataManager.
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
 * Draws the held item with the base class's correction, swapping to specialModel when
 * SolarDataManager reports true for the player.
 */
@OnlyIn(Dist.CLIENT)
public class RenderIncinerator extends RenderItemBase
{
    /**
     * Built once per renderer and reused across frames.
     */
    private final ItemStack specialModel = new ItemStack(ModItems.Incinerator_OBSCURIDAD.get());
    public RenderIncinerator(JsonElement jsonElement) {
        super(jsonElement);
    }

    @Override
    public void renderItemInHand(ItemStack itemStack, LivingEntityPatch<?> livingEntityPatch, InteractionHand interactionHand, OpenMatrix4f[] openMatrix4fs, MultiBufferSource multiBufferSource, PoseStack poseStack, int packedLight, float partialTicks) {

        // Because the matrix comes entirely from the base class, this renderer adds no armature
        // type check and no off-hand shift of its own.
        OpenMatrix4f modelMatrix = this.getCorrectionMatrix(livingEntityPatch, interactionHand, openMatrix4fs);
        ItemStack modelItemStack = itemStack;

        // Non-player entities always show the held stack.
        if(livingEntityPatch instanceof PlayerPatch<?> playerpatch){
            if(SolarDataManager.get(playerpatch.getOriginal())){
                modelItemStack = specialModel;
            }
        }

        poseStack.m_85836_();
        MathUtils.mulStack(poseStack, modelMatrix);
        // The right-hand display context and light 255 are fixed, so neither the rendering hand
        // nor packedLight changes how the item is drawn.
        Minecraft.m_91087_().m_91291_().m_269128_(modelItemStack, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, 255, OverlayTexture.f_118083_, poseStack, multiBufferSource, null, 0);
        // This call matches the one opened before the matrix was applied, leaving the stack as the
        // caller passed it.
        poseStack.m_85849_();

    }
}
