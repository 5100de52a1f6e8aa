// Stand-in for Epic Fight (client): draws an item held by a patched entity at its tool joint, after
// the correction transform of that joint (identity here).
package yesman.epicfight.client.renderer.patched.item;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.MathUtils;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.model.armature.types.ToolHolderArmature;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.util.HashMap;
import java.util.Map;

/**
 * Rendering pushes a pose, multiplies in the matrix from getCorrectionMatrix, draws through the
 * vanilla item-in-hand renderer with the third-person context of the hand, then pops the pose so
 * the parent stack is unchanged. The correction is looked up by the hand's tool joint name, and
 * that joint's id indexes the poses array.
 */
public class RenderItemBase {
    public static final Map<String, OpenMatrix4f> GLOBAL_MAINHAND_ITEM_TRANSFORMS = Map.of("Tool_R", new OpenMatrix4f(), "Tool_L", new OpenMatrix4f(), "Tool_Back", new OpenMatrix4f());
    public static final Map<String, OpenMatrix4f> GLOBAL_OFFHAND_ITEM_TRANSFORMS = GLOBAL_MAINHAND_ITEM_TRANSFORMS;

    protected final Map<String, OpenMatrix4f> mainhandCorrectionTransforms = new HashMap<>(GLOBAL_MAINHAND_ITEM_TRANSFORMS);
    protected final Map<String, OpenMatrix4f> offhandCorrectionTransforms = new HashMap<>(GLOBAL_OFFHAND_ITEM_TRANSFORMS);
    protected final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

    /** Built from the item skin that names this renderer. */
    public RenderItemBase(JsonElement json) {}

    /** The hand's correction followed by its tool joint's pose. */
    public OpenMatrix4f getCorrectionMatrix(LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses) {
        ToolHolderArmature armature = (ToolHolderArmature) entitypatch.getArmature();
        Joint joint = hand == InteractionHand.MAIN_HAND ? armature.rightToolJoint() : armature.leftToolJoint();
        Map<String, OpenMatrix4f> corrections = hand == InteractionHand.MAIN_HAND ? mainhandCorrectionTransforms : offhandCorrectionTransforms;
        return new OpenMatrix4f(corrections.get(joint.getName())).mulFront(poses[joint.getId()]);
    }

    public void renderItemInHand(ItemStack stack, LivingEntityPatch<?> entitypatch, InteractionHand hand, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {
        poseStack.m_85836_();
        MathUtils.mulStack(poseStack, getCorrectionMatrix(entitypatch, hand, poses));
        itemInHandRenderer.m_269530_((LivingEntity) entitypatch.getOriginal(), stack, hand == InteractionHand.MAIN_HAND ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                : ItemDisplayContext.THIRD_PERSON_LEFT_HAND, hand == InteractionHand.OFF_HAND, poseStack, buffer, packedLight);
        poseStack.m_85849_();
    }
}
