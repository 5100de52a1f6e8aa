/*
 * Renders the _p gesetz weapon for an Epic Fight entity. The held stack goes at the armature's
 * tool joint, with an optional aura overlay for players, chosen from REGIERUNG guard state or a
 * HERRSCHER_PASSIVE stack count. A separate handle stack then goes at the hand joint. Both
 * placements reuse one matrix object: it is seeded from the Tool_R correction, multiplied by a
 * pose from the poses array, and reloaded before the handle. Each draw is bracketed by its own
 * pose stack calls, so transforms stay local to that draw.
 */
package com.nornetix.fight_more.events.engine;

import com.google.gson.JsonElement;
import com.nornetix.fight_more.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import reascer.wom.armature.ArmedToolHolderArmature;
import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.world.item.WOMItems;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.model.armature.types.ToolHolderArmature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@OnlyIn(Dist.CLIENT)
public class RenderGesetzp extends RenderItemBase {
    /**
     * This is the handle for the _p variant, built once per renderer. The shown code differs from
     * RenderGesetzb only in this stack.
     */
    private final ItemStack secondModel = new ItemStack(ModItems.GESETZ_HANDLE_P.get());

    /**
     * The aura stack is shared by the guard-point draw and the pulsing draw below.
     */
    private final ItemStack aura = new ItemStack(WOMItems.GESETZ_AURA.get());
    public RenderGesetzp(JsonElement jsonElement) {
        super(jsonElement);
    }

    @Override
    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        Armature baseArmature = entitypatch.getArmature();
        // When the armature lacks tool joints, this method draws nothing.
        if (baseArmature instanceof ToolHolderArmature) {
            OpenMatrix4f modelMatrix = new OpenMatrix4f(this.mainhandCorrectionTransforms.get("Tool_R"));
            ToolHolderArmature armature = (ToolHolderArmature)baseArmature;
            boolean isInMainhand = hand == InteractionHand.MAIN_HAND;
            Joint holdingHand = isInMainhand ? armature.rightToolJoint() : armature.leftToolJoint();
            // The tool joint's id selects its pose, so poses must hold an entry at that index.
            OpenMatrix4f jointTransform = poses[holdingHand.getId()];
            modelMatrix.mulFront(jointTransform);

            // Only the off-hand draw gets the one-unit x shift, applied after the joint pose.
            if (!isInMainhand) {
                modelMatrix.translate(1.0F, 0.0F, 0.0F);
            }

            poseStack.m_85836_();
            MathUtils.mulStack(poseStack, modelMatrix);

            ItemDisplayContext transformType = isInMainhand ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND : ItemDisplayContext.THIRD_PERSON_LEFT_HAND;

            Minecraft.m_91087_().m_91291_().m_269128_(stack, transformType, packedLight, OverlayTexture.f_118083_, poseStack, buffer, null, 0);
            // Both the skill lookup and a non-null GUARD_POINT are required before the value is
            // unboxed in the next check.
            if(entitypatch instanceof PlayerPatch<?> player&&
                    (player.getSkill(WOMSkills.REGIERUNG) != null &&player.getSkill(WOMSkills.REGIERUNG).getDataManager().getDataValue(WOMSkillDataKeys.GUARD_POINT.get()) != null)
            ){
                // Guard point active: the aura is drawn as-is at light 255. Guard point inactive:
                // the aura is drawn only when the HERRSCHER_PASSIVE stack is above zero.
                if(player.getSkill(WOMSkills.REGIERUNG).getDataManager().getDataValue(WOMSkillDataKeys.GUARD_POINT.get())){
                    Minecraft.m_91087_().m_91291_().m_269128_(aura, transformType, 255, OverlayTexture.f_118083_, poseStack, buffer, null, 0);
                }else if((player.getSkill(WOMSkills.HERRSCHER_PASSIVE) != null &&
                        player.getSkill(WOMSkills.HERRSCHER_PASSIVE).getDataManager().getDataValue(WOMSkillDataKeys.STACK.get()) > 0
                )){
                    // Let s = sin(PI*f_19797_/20), which has a period of 40. For s=1: x scale 1.2,
                    // y and z 1.1, x shift 0.2, light 255. For s=0: 1.1, 1.05, 1.05, shift 0.1,
                    // light 200. Scaling happens after the weapon draw, so it affects the aura
                    // only.
                    poseStack.m_85841_((float) (1.1f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.1f), (float) (1.05f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.05f), (float) (1.05f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.05f));
                    poseStack.m_85837_(0.1f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.1f,0,0);
                    Minecraft.m_91087_().m_91291_().m_269128_(aura, transformType, (int)(200f + Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*55), OverlayTexture.f_118083_, poseStack, buffer, null, 0);
                }
            }
            // This call closes the first pose, so the aura scale and the off-hand shift are gone
            // before the handle is placed.
            poseStack.m_85849_();

            // 二级渲染：secondModel
            Joint secondHand = null;
            // A HumanoidArmature hand is picked first, and an ArmedToolHolderArmature hand
            // replaces it if that type matches. With neither, no handle is drawn.
            Armature currentArmature = entitypatch.getArmature();
            if (currentArmature instanceof HumanoidArmature humanoidArmature) {
                secondHand = isInMainhand ? humanoidArmature.handR : humanoidArmature.handL;
            }
            currentArmature = entitypatch.getArmature();
            if(currentArmature instanceof ArmedToolHolderArmature armedArmature){
                secondHand = isInMainhand ? armedArmature.rightHandJoint() : armedArmature.leftHandJoint();
            }
            if (secondHand != null) {
                OpenMatrix4f secondJointTransform = poses[secondHand.getId()];
                // Reloading Tool_R discards the tool-joint product before the hand pose is
                // applied. The fixed offset then sets the handle's place relative to the hand
                // joint.
                modelMatrix.load(this.mainhandCorrectionTransforms.get("Tool_R"));
                modelMatrix.mulFront(secondJointTransform);
                modelMatrix.translate(-0.001F, -0.02F, -0.08F);
                poseStack.m_85836_();

                MathUtils.mulStack(poseStack, modelMatrix);
                // The handle reuses the held hand's display context and the caller's packedLight.
                Minecraft.m_91087_().m_91291_().m_269128_(secondModel, transformType, packedLight, OverlayTexture.f_118083_, poseStack, buffer, null, 0);
                poseStack.m_85849_();
            }
        }
    }
}
