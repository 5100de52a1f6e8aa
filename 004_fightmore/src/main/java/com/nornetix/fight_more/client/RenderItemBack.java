/*
 * Places an item on a player's back and draws it with the inherited item-in-hand renderer. The
 * method starts from the hand's per-joint correction transform for the armature's back tool joint.
 * It then applies one rotation and offset chosen by the item's class, its identity or its registry
 * id, plus an extra drop for weapons the client config marks as too big. Finally it folds in the
 * animated joint pose and draws inside a balanced pose-stack pair. The two static predicates
 * classify registry ids for the id-based branches.
 */
package com.nornetix.fight_more.client;

import com.github.L_Ender.cataclysm.items.Wrath_of_the_desert;
import com.google.gson.JsonElement;
import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.nornetix.fight_more.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.registries.ForgeRegistries;

import reascer.wom.world.item.WOMItems;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.model.armature.types.ToolHolderArmature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.item.EpicFightItems;

public class RenderItemBack extends RenderItemBase {
    public RenderItemBack(JsonElement jsonElement) {
        super(jsonElement);
    }

    /**
     * Draws nothing unless the armature is a ToolHolderArmature with a non-null back tool joint.
     * The poses array is indexed by that joint's id, so it must cover the armature's joints.
     */
    public void renderItemInBack(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        if (entitypatch.getArmature() instanceof ToolHolderArmature toolArmature) {
                    Joint backJoint = toolArmature.backToolJoint();

                    if (backJoint != null) {
                        OpenMatrix4f backMatrix = new OpenMatrix4f();
                        switch (hand) {
                            // The hand's own correction map, keyed by joint name, wins; the global
                            // transform for the same joint is the fallback.
                            case MAIN_HAND -> backMatrix.load(mainhandCorrectionTransforms.getOrDefault(backJoint.getName(), GLOBAL_MAINHAND_ITEM_TRANSFORMS.get(backJoint.getName())));
                            case OFF_HAND -> backMatrix.load(offhandCorrectionTransforms.getOrDefault(backJoint.getName(), GLOBAL_OFFHAND_ITEM_TRANSFORMS.get(backJoint.getName())));
                        }

                        // Mirrors x offsets between hands: the default branch shifts by -0.05 for
                        // the main hand and by +0.05 for the off hand.
                        int signal = hand == InteractionHand.MAIN_HAND ? 1 : -1;

                        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());


                        // The branches are exclusive and the first match wins. CrossbowItem must
                        // come before the ProjectileWeaponItem test because a crossbow is also a
                        // projectile weapon and would otherwise take the bow placement.
                        if (stack.m_41720_() instanceof CrossbowItem) {
                            backMatrix.rotateDeg(85.0F, Vec3f.Z_AXIS);
                            backMatrix.translate(0.4F, 0.05F, 0.1F);
                        } else if (stack.m_41720_() instanceof ProjectileWeaponItem || stack.m_41720_() instanceof Wrath_of_the_desert) {
                            backMatrix.rotateDeg(-7.0F, Vec3f.Z_AXIS);
                            backMatrix.translate(-0.1F, 0.45F, -0.15F);
                            backMatrix.rotateDeg(10.0F, Vec3f.X_AXIS);
                        } else if (stack.m_41720_() instanceof TridentItem) {
                            backMatrix.rotateDeg(20, Vec3f.Y_AXIS);
                            backMatrix.translate(-0.05F, 0.45F, 0.0F);
                        } else if (stack.m_41720_() instanceof ShieldItem) {
                            backMatrix.rotateDeg(-180, Vec3f.Z_AXIS);
                            backMatrix.translate(-0.05F, -0.4F, -0.25F);
                        } else if (stack.m_41720_() == EpicFightItems.UCHIGATANA_SHEATH.get()) {
                            backMatrix.rotateDeg(180, Vec3f.Y_AXIS);
                            backMatrix.rotateDeg(172, Vec3f.X_AXIS);
                            backMatrix.rotateDeg(1, Vec3f.Z_AXIS);
                            backMatrix.translate(0.06F, -0.17F, -0.05F);
                        } else if (stack.m_41720_() == WOMItems.SATSUJIN_SHEATH.get() || stack.m_41720_() == ModItems.SATSUJIN_SHEATH_B.get() || stack.m_41720_() == ModItems.SATSUJIN_SHEATH_P.get()) {
                            backMatrix.rotateDeg(180, Vec3f.Y_AXIS);
                            backMatrix.rotateDeg(180, Vec3f.X_AXIS);
                            backMatrix.translate(0.06F, -0.23F, 0.0F);
                        } else if (isSimpWeapon(itemId)) {
                            backMatrix.translate(-0.05F * signal, 0.5F, 0.0F);
                            backMatrix.rotateDeg(20, Vec3f.X_AXIS);
                        } else if (isMoonless(itemId)) {
                            backMatrix.rotateDeg(50, Vec3f.X_AXIS);
                            backMatrix.translate(0.0F, 0.25F, -0.4F);
                            backMatrix.rotateDeg(-90, Vec3f.Z_AXIS);
                        } else {
                            backMatrix.translate(-0.05F * signal, 0.0F, 0.0F);
                        }

                        // Stacks on top of whichever branch ran. For a generic main-hand weapon, x
                        // becomes -0.05 + -0.05 = -0.10 and y becomes -0.5.
                        if (FightMoreClientConfig.isToobigWeapon(stack.m_41720_())) {
                            backMatrix.translate(-0.05F * signal,-0.5F,0.0F);
                        }

                        // Combines the joint's current animated pose with the accumulated offsets,
                        // so the item follows the back joint as it animates.
                        backMatrix.mulFront(poses[backJoint.getId()]);

                        // Paired with the call at the end of the method, so the transform pushed
                        // here does not leak into later rendering.
                        poseStack.m_85836_();
                        MathUtils.mulStack(poseStack, backMatrix);

                        // Third-person contexts are used; the off hand also passes true as the
                        // left-hand flag to the draw call.
                        ItemDisplayContext transformType = hand == InteractionHand.MAIN_HAND
                                ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                                : ItemDisplayContext.THIRD_PERSON_LEFT_HAND;

                        itemInHandRenderer.m_269530_(entitypatch.getOriginal(), stack, transformType,
                                hand == InteractionHand.OFF_HAND, poseStack, buffer, packedLight);

                        poseStack.m_85849_();
                    }
                }
            }

    /**
     * True for simplyswords chakrams, warglaives and tempest, and for celestisynth:crescentia. Any
     * id whose path starts with "ender_blaster" also counts, whatever its namespace. Examples:
     * "simplyswords:tempest" gives true, "other:ender_blaster_x" gives true, "other:tempest" gives
     * false. A null id gives false.
     */
    private static boolean isSimpWeapon(ResourceLocation itemId) {
                if (itemId == null) return false;

                String namespace = itemId.m_135827_();
                String path = itemId.m_135815_();

                return namespace.equals("simplyswords") && (
                        path.endsWith("_chakram") ||
                                path.equals("tempest") ||
                                path.endsWith("_warglaive")
                ) || (namespace.equals("celestisynth") && path.equals("crescentia")
                        || (path.startsWith("ender_blaster")));
            }

            /**
             * Checks only the path, so "anymod:moonless_blade" matches whatever its namespace. A
             * null id gives false.
             */
            private static boolean isMoonless(ResourceLocation itemId) {
                if (itemId == null) return false;
                String path = itemId.m_135815_();
                return path.startsWith("moonless");
            }

}
