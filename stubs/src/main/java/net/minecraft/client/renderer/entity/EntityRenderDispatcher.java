// Stand-in for Minecraft (client): draws entities through their renderer (recorded in the buffer).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    /**
     * Every entity gets this one renderer, which has no texture; the real dispatcher picks the
     * renderer registered for the entity's type.
     */
    private final EntityRenderer<Entity> renderer = new EntityRenderer<>(null) {
        @Override
        public ResourceLocation m_5478_(Entity entity) { return null; }
    };
    private boolean shadows = true;

    /** getRenderer. */
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { return renderer; }

    /** setRenderShadow. */
    public void m_114468_(boolean value) { shadows = value; }

    /** render. */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        m_114382_(entity).m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
        poseStack.m_85849_();
    }
}
