/*
 * Renders a herrscher weapon at the tool joint of an Epic Fight armature. The held stack is drawn,
 * or a fixed herrscher stack depending on the player's off hand. A second draw of the fixed stack
 * is then stretched by the REGIERUNG charging time. Both draws share one pose opened before and
 * closed after them. The overlay scaling is applied after the first draw, so it affects only the
 * second.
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

import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.model.armature.types.ToolHolderArmature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Draws the held item, swapped for specialModel when a GESETZ_P is in the off hand, plus a
 * pulsing copy while REGIERUNG is charging.
 */
@OnlyIn(Dist.CLIENT)
public class RenderHerrscherp extends RenderItemBase {
    /**
     * This fixed stack is used for both the swap and every charging overlay, whatever item is
     * actually held.
     */
    private final ItemStack specialModel = new ItemStack(ModItems.HERRSCHER_P.get());

    public RenderHerrscherp(JsonElement jsonElement) {
        super(jsonElement);
    }

    @Override
    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        Armature baseArmature = entitypatch.getArmature();
        // When the armature has no tool joints, nothing is drawn.
        if (baseArmature instanceof ToolHolderArmature) {
            OpenMatrix4f modelMatrix = new OpenMatrix4f(this.mainhandCorrectionTransforms.get("Tool_R"));
            ToolHolderArmature armature = (ToolHolderArmature)baseArmature;
            boolean isInMainhand = hand == InteractionHand.MAIN_HAND;
            Joint holdingHand = isInMainhand ? armature.rightToolJoint() : armature.leftToolJoint();
            OpenMatrix4f jointTransform = poses[holdingHand.getId()];
            modelMatrix.mulFront(jointTransform);

            // The off-hand copy is moved one unit along x after the joint pose is multiplied in.
            if (!isInMainhand) {
                modelMatrix.translate(1.0F, 0.0F, 0.0F);
            }

            poseStack.m_85836_();
            MathUtils.mulStack(poseStack, modelMatrix);
            ItemDisplayContext transformType = isInMainhand ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND : ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
            ItemStack modelItemStack = stack;
            // The off hand is checked even when this call is rendering the off hand itself.
            if(entitypatch instanceof PlayerPatch<?> player&& player.getValidItemInHand(InteractionHand.OFF_HAND).m_150930_(ModItems.GESETZ_P.get())){
                modelItemStack = specialModel;
            }

            Minecraft.m_91087_().m_91291_().m_269128_(modelItemStack, transformType, packedLight, OverlayTexture.f_118083_, poseStack, buffer, null, 0);

            // The null check guards the unboxing. The > 0 check skips the overlay until charging
            // has begun.
            if(entitypatch instanceof PlayerPatch<?> player&&
                    (player.getSkill(WOMSkills.REGIERUNG) != null &&player.getSkill(WOMSkills.REGIERUNG).getDataManager().getDataValue(WOMSkillDataKeys.CHARGING_TIME.get()) != null && player.getSkill(WOMSkills.REGIERUNG).getDataManager().getDataValue(WOMSkillDataKeys.CHARGING_TIME.get()) > 0)
            ){
                int charging_time = player.getSkill(WOMSkills.REGIERUNG).getDataManager().getDataValue(WOMSkillDataKeys.CHARGING_TIME.get());
                // Height grows with charging time and stops growing at 500. For example, ct=100
                // gives 1+2*0.05=1.1, and ct of 500 or more gives 1.5. With s=sin(PI*f_19797_/20),
                // width swings from 1.0 to 1.2 and depth from 1.0 to 1.4.
                poseStack.m_85841_((float) (1.1f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.1f), 1+ Math.min(500,charging_time) / 50f * 0.05f, (float) (1.2f+Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.2f));
                // The depth shift runs from -0.05 at s=1 to 0 at s=-1.
                poseStack.m_85837_(0,0, -0.025 - Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*0.025);
                // The light value 200+55s spans 145 to 255, pulsing in step with the scale.
                Minecraft.m_91087_().m_91291_().m_269128_(specialModel, transformType, (int)(200f + Math.sin(Math.PI*entitypatch.getOriginal().f_19797_/20)*55), OverlayTexture.f_118083_, poseStack, buffer, null, 0);
            }
            // This single closing call matches the pose opened before the first draw.
            poseStack.m_85849_();
        }
    }
}
