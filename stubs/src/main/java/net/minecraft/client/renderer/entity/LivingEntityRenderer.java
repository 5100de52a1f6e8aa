// Stand-in for Minecraft (client): a living entity's renderer: its model and the layers drawn over it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model) {
        super(context);
        this.f_115290_ = model;
    }

    /** addLayer. */
    public final boolean m_115326_(RenderLayer<T, M> layer) { return f_115291_.add(layer); }

    @Override
    public M m_7200_() { return f_115290_; }

    /** render: each layer over the entity. */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // Only the layers run: the model is not drawn, no Forge render event is posted, and limb
        // swing, head yaw and pitch are always 0.
        for (RenderLayer<T, M> layer : f_115291_) layer.m_6494_(poseStack, buffer, light, entity, 0, 0, partialTicks, entity.f_19797_ + partialTicks, 0, 0);
    }
}
