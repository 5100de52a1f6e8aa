/*
 * Draws the entity set on a summoning block as a small spinning figure above the block, on the
 * client only. Each frame it asks the block entity for its cached display entity, so the entity is
 * built on first draw. It then positions, rotates and scales the pose and passes the entity to the
 * entity render dispatcher. Nothing is drawn when the block is unconfigured or its id does not
 * resolve.
 */
package com.nornetix.fight_more.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SummoningBlockRenderer implements BlockEntityRenderer<SummoningBlockEntity> {

    private final EntityRenderDispatcher entityRenderer;

    public SummoningBlockRenderer(BlockEntityRendererProvider.Context pContext) {
        this.entityRenderer = pContext.m_234446_();
    }

    @Override
    public void m_6922_(SummoningBlockEntity pBlockEntity, float pPartialTick,
                        PoseStack pPoseStack, MultiBufferSource pBuffer,
                        int pPackedLight, int pPackedOverlay) {
        if (!pBlockEntity.isConfigured()) return;

        Entity entity = pBlockEntity.getDisplayEntity(pBlockEntity.m_58904_());
        if (entity == null) return;

        // The push here and the pop at the end keep this translation, rotation and scale out of
        // everything drawn after this block.
        pPoseStack.m_85836_();

        // Moves the origin to the top centre of the block, so the entity stands on its upper face.
        pPoseStack.m_252880_(0.5f, 1.0f, 0.5f);

        // Entities no larger than 1 block in width or height draw at 0.8. Larger ones shrink so
        // the bigger side fits: a 2-wide, 3-tall entity gives 0.8 / 3 ≈ 0.27.
        float scale = 0.8f;
        float maxSize = Math.max(entity.m_20205_(), entity.m_20206_());
        if (maxSize > 1.0f) {
            scale = scale / maxSize;
        }
        if (scale > 1.2f) scale = 1.2f;

        // The angle is linearly interpolated between last tick's spin and this tick's spin by the
        // partial tick. With oSpin 10, spin 12 and a partial tick of 0.5, it rotates by 11
        // degrees.
        float rotation = (float) Mth.m_14139_(pPartialTick,
                pBlockEntity.getOSpin(), pBlockEntity.getSpin());
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));

        pPoseStack.m_85841_(scale, scale, scale);

        this.entityRenderer.m_114384_(entity, 0.0, 0.0, 0.0, 0.0f, pPartialTick,
                pPoseStack, pBuffer, pPackedLight);

        pPoseStack.m_85849_();
    }
}
