/*
 * Renders a held item plus a fixed second model, each at a joint transform taken from poses.
 * renderItemInHand draws the item at the holding hand's tool joint and then asks secondJoint, such
 * as one of the static pickers below, where the second model goes. draw() then applies the Tool_R
 * correction and that joint's transform to each model. If the armature is not a
 * ToolHolderArmature, nothing is drawn at all, not even the held item.
 */
package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;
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

import reascer.wom.armature.ArmedToolHolderArmature;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.model.armature.types.ToolHolderArmature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.util.function.BiFunction;

/**
 * Draws the held item at its tool joint, then a second model (handle, sheath or soul) at the joint
 * its secondJoint names, each with the Tool_R correction.
 */
@OnlyIn(Dist.CLIENT)
public class RenderTwoModels extends RenderItemBase {
    private final ItemStack secondModel;
    /** The joint the second model is drawn at, from the armature and whether the item is in the main hand; null draws none. */
    private final BiFunction<Armature, Boolean, Joint> secondJoint;

    /**
     * Builds the second model's stack once; secondJoint is stored as given and is called on every
     * rendered frame.
     */
    protected RenderTwoModels(JsonElement jsonElement, Item secondModel, BiFunction<Armature, Boolean, Joint> secondJoint) {
        super(jsonElement);
        this.secondModel = new ItemStack(secondModel);
        this.secondJoint = secondJoint;
    }

    /** The tool joint of the hand holding the item. */
    protected static Joint holdingToolJoint(Armature armature, boolean isInMainhand) {
        // Callers must pass a ToolHolderArmature, or the cast throws ClassCastException;
        // renderItemInHand checks this before it calls.
        ToolHolderArmature toolArmature = (ToolHolderArmature) armature;
        return isInMainhand ? toolArmature.rightToolJoint() : toolArmature.leftToolJoint();
    }

    /** The tool joint of the other hand. */
    protected static Joint otherToolJoint(Armature armature, boolean isInMainhand) {
        // For an item in the main hand this returns the left tool joint, and for the off hand it
        // returns the right one.
        return holdingToolJoint(armature, !isInMainhand);
    }

    /** The hand joint itself, not the tool joint it holds. */
    protected static Joint handJoint(Armature armature, boolean isInMainhand) {
        Joint secondHand = null;
        if (armature instanceof HumanoidArmature humanoidArmature) {
            secondHand = isInMainhand ? humanoidArmature.handR : humanoidArmature.handL;
        }
        // This check comes after the humanoid one, so an armature that is both gets the
        // ArmedToolHolderArmature hand. An armature that is neither returns null, and then the
        // second model is skipped.
        if (armature instanceof ArmedToolHolderArmature armedArmature) {
            secondHand = isInMainhand ? armedArmature.rightHandJoint() : armedArmature.leftHandJoint();
        }
        return secondHand;
    }

    @Override
    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        if (entitypatch.getArmature() instanceof ToolHolderArmature) {
            Armature armature = entitypatch.getArmature();
            boolean isInMainhand = hand == InteractionHand.MAIN_HAND;
            ItemDisplayContext transformType = isInMainhand ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND : ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
            // The held stack is drawn first, at the holding tool joint; the second model follows
            // with the same display context.
            draw(stack, poses[holdingToolJoint(armature, isInMainhand).getId()], transformType, buffer, poseStack, packedLight);
            Joint second = secondJoint.apply(entitypatch.getArmature(), isInMainhand);
            if (second != null) {
                draw(secondModel, poses[second.getId()], transformType, buffer, poseStack, packedLight);
            }
        }
    }

    private void draw(ItemStack model, OpenMatrix4f jointTransform, ItemDisplayContext transformType, MultiBufferSource buffer, PoseStack poseStack, int packedLight) {
        // The Tool_R entry is used for both hands and both models, so only the joint transform
        // separates left from right and the item from the second model.
        OpenMatrix4f modelMatrix = new OpenMatrix4f(this.mainhandCorrectionTransforms.get("Tool_R")).mulFront(jointTransform);
        poseStack.m_85836_();
        MathUtils.mulStack(poseStack, modelMatrix);
        Minecraft.m_91087_().m_91291_().m_269128_(model, transformType, packedLight, OverlayTexture.f_118083_, poseStack, buffer, null, 0);
        poseStack.m_85849_();
    }
}
