/*
 * Render layer that draws clockwork wings on living entities. Wings found in a Curios slot are
 * always drawn. Only when no such curio exists does it check the chest equipment slot, and chest
 * wings are drawn just for players whose Epic Fight patch is in Epic Fight mode. Each draw builds
 * a new GeckoLib model and armor renderer. It prepares the renderer against the parent model when
 * that model is humanoid, then renders the baked model inside a balanced pose-stack pair.
 */
package com.nornetix.fight_more.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.xylonity.bonsai.clockwork.client.armor.model.GenericArmorItemModel;
import dev.xylonity.bonsai.clockwork.common.item.ClockworkWings;
import dev.xylonity.bonsai.clockwork.common.item.generic.GenericGeckoArmorItem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class ClockworkWingsRenderLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    public ClockworkWingsRenderLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    /**
     * The curio filter only accepts ClockworkWings, so the second branch runs only when no wings
     * curio was found.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                       T livingEntity,  float limbSwing, float limbSwingAmount,
                       float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {

        ItemStack chestItem = getWingsItemFromCurios(livingEntity);

        if (chestItem.m_41720_() instanceof ClockworkWings) {
            renderWings(poseStack, bufferSource, packedLight, livingEntity, chestItem, partialTicks);
        } else if (chestItem.m_41619_()) {
            chestItem = livingEntity.m_6844_(EquipmentSlot.CHEST);
            // Chest-slot wings are limited to players; other living entities wearing them get
            // nothing from this layer.
            if (chestItem.m_41720_() instanceof ClockworkWings && livingEntity instanceof Player playerEntity) {
                // The patch lookup can yield null, so both a patch and Epic Fight mode are
                // required before drawing.
                PlayerPatch playerPatch = EpicFightCapabilities.getEntityPatch(playerEntity, PlayerPatch.class);
                if (playerPatch != null &&  playerPatch.isEpicFightMode())
                    renderWings(poseStack, bufferSource, packedLight, playerEntity, chestItem, partialTicks);
            }
        }
    }

    private ItemStack getWingsItemFromCurios(LivingEntity entity) {
        // An entity without a Curios inventory, or with no matching curio, resolves to the
        // fallback stack, which sends the caller into the chest-slot check.
        return CuriosApi.getCuriosInventory(entity).resolve()
                .flatMap(itemHandler -> itemHandler.findFirstCurio(stack ->
                        stack.m_41720_() instanceof ClockworkWings))
                .map(SlotResult::stack)
                .orElse(ItemStack.f_41583_);
    }

    private void renderWings(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                             LivingEntity entity, ItemStack wingsItem, float partialTicks) {
        poseStack.m_85836_();

        applyWingsTransform(poseStack, entity, partialTicks);

        // Both callers test for ClockworkWings before calling, and this cast relies on that.
        ClockworkWings wingsArmor = (ClockworkWings) wingsItem.m_41720_();
        // The model and renderer are rebuilt on every call from the "clockwork_wings" model name;
        // nothing is kept between frames.
        GenericArmorItemModel model = new GenericArmorItemModel("clockwork_wings");
        GeoArmorRenderer<GenericGeckoArmorItem> renderer = new GeoArmorRenderer<>(model);

        // Preparation needs a humanoid parent model. With any other parent model the wings are
        // rendered without this step.
        if (this.m_117386_() instanceof HumanoidModel<?> humanoidModel) {
            renderer.prepForRender(entity, wingsItem, EquipmentSlot.CHEST, humanoidModel);
        }

        // Texture, render type, vertex buffer and baked model all come from the same model
        // instance for this wings item.
        ResourceLocation texture = model.getTextureResource(wingsArmor);
        RenderType renderType = model.getRenderType(wingsArmor, texture);
        VertexConsumer vertexConsumer = bufferSource.m_6299_(renderType);
        BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(wingsArmor));

        // Colour and alpha are all 1.0, so the texture is drawn untinted and opaque.
        renderer.actuallyRender(poseStack, wingsArmor, bakedModel, renderType, bufferSource,
                vertexConsumer, false, partialTicks, packedLight, OverlayTexture.f_118083_,
                1.0f, 1.0f, 1.0f, 1.0f);

        // Restores the pose stack saved at the start, undoing the wings transform for later
        // layers.
        poseStack.m_85849_();
    }

    private void applyWingsTransform(PoseStack poseStack, LivingEntity entity, float partialTicks) {
        poseStack.m_85837_(0.0, 0.0, 0.0);
    }

}
