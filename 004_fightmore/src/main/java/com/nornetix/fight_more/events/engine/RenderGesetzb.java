/*
 * Draws a gesetz weapon held by an Epic Fight entity in two parts. First, the held stack is placed
 * at the armature's tool joint, and for players an aura item may be drawn over it; its look
 * depends on REGIERUNG and HERRSCHER_PASSIVE skill data. Then a separate handle item is drawn at
 * the hand joint. Both parts start from the base class's Tool_R correction matrix multiplied by a
 * joint pose from the poses array. Each part is drawn between its own matching pose stack calls,
 * so neither transform reaches the other.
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
public class RenderGesetzb extends RenderItemBase {
    /**
     * The handle is drawn at the hand joint rather than the tool joint. It is built once per
     * renderer and reused every frame.
     */
    private final ItemStack secondModel = new ItemStack(ModItems.GESETZ_HANDLE_B.get());

    /**
     * This aura item is drawn over the weapon only for players in the skill states checked below.
     */
    private final ItemStack aura = new ItemStack(WOMItems.GESETZ_AURA.get());
    public RenderGesetzb(JsonElement jsonElement) {
        super(jsonElement);
    }
    @Override
    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        Armature baseArmature = entitypatch.getArmature();

        // Armatures that are not a ToolHolderArmature get nothing drawn, neither the weapon nor
        // the handle.
        if (baseArmature instanceof ToolHolderArmature) {
            OpenMatrix4f modelMatrix = new OpenMatrix4f(this.mainhandCorrectionTransforms.get("Tool_R"));
            ToolHolderArmature armature = (ToolHolderArmature)baseArmature;
            boolean isInMainhand = hand == InteractionHand.MAIN_HAND;
            Joint holdingHand = isInMainhand ? armature.rightToolJoint() : armature.leftToolJoint();
            // The joint id indexes the poses array, so it has to lie within that array's bounds.
            OpenMatrix4f jointTransform = poses[holdingHand.getId()];
            modelMatrix.mulFront(jointTransform);

            // The off-hand copy is shifted one unit along x after the joint transform is applied.
            if (!isInMainhand) {
                modelMatrix.translate(1.0F, 0.0F, 0.0F);
            }

            poseStack.m_85836_();
            MathUtils.mulStack(poseStack, modelMatrix);

            ItemDisplayContext transformType = isInMainhand ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND : ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
            Minecraft.m_91087_().m_91291_().m_269128_(stack, transformType, packedLight, OverlayTexture.f_118083_, poseStack, buffer, null, 0);

            // A null GUARD_POINT value is filtered out here, so the boolean unboxing in the next
            // condition cannot fail.
            if(entitypatch instanceof PlayerPatch<?> player&&
                    (player.getSkill(WOMSkills.REGIERUNG) != null &&player.getSkill(WOMSkills.REGIERUNG).getDataManager().getDataValue(WOMSkillDataKeys.GUARD_POINT.get()) != null)){
                // A true GUARD_POINT draws the aura unscaled at a fixed light of 255. Otherwise, a
                // positive STACK on HERRSCHER_PASSIVE draws the pulsing version.
                if(player.getSkill(WOMSkills.REGIERUNG).getDataManager().getDataValue(WOMSkillDataKeys.GUARD_POINT.get())){
                    Minecraft.m_91087_().m_91291_().m_269128_(aura, transformType, 255, OverlayTexture.f_118083_, poseStack, buffer, null, 0);
                }else if((player.getSkill(WOMSkills.HERRSCHER_PASSIVE) != null &&
                        player.getSkill(WOMSkills.HERRSCHER_PASSIVE).getDataManager().getDataValue(WOMSkillDataKeys.STACK.get()) > 0)){
                    // With t as f_19797_, s = sin(PI*t/20) repeats every 40 units of t. At t=10,
                    // s=1 gives scale 1.2, 1.1, 1.1, an x shift of 0.2 and light 255. At t=30,
                    // s=-1 gives scale 1, 1, 1, no shift and light 145. The weapon is already
                    // drawn, so only the aura changes.
                    poseStack.m_85841_((float) (1.1f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.1f), (float) (1.05f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.05f), (float) (1.05f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.05f));
                    poseStack.m_85837_(0.1f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.1f,0,0);
                    Minecraft.m_91087_().m_91291_().m_269128_(aura, transformType, (int)(200f + Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*55), OverlayTexture.f_118083_, poseStack, buffer, null, 0);
                }
            }

            // Ending this pose discards the weapon transform and any aura scaling before the
            // handle is positioned.
            poseStack.m_85849_();

            // 绘制第二个模型（手部握柄）
            Joint secondHand = null;
            // Humanoid hands are tried first, and an ArmedToolHolderArmature, checked second,
            // overrides that choice. If neither matches, secondHand stays null and the handle is
            // skipped.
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
                // modelMatrix is reloaded here, so the earlier off-hand x shift does not reach the
                // handle. The small fixed offset then places the handle relative to the hand
                // joint.
                modelMatrix.load(this.mainhandCorrectionTransforms.get("Tool_R"));
                modelMatrix.mulFront(secondJointTransform);
                modelMatrix.translate(-0.001F, -0.02F, -0.08F);
                poseStack.m_85836_();

                MathUtils.mulStack(poseStack, modelMatrix);
                Minecraft.m_91087_().m_91291_().m_269128_(secondModel, transformType, packedLight, OverlayTexture.f_118083_, poseStack, buffer, null, 0);
                poseStack.m_85849_();
            }
        }
    }
}
