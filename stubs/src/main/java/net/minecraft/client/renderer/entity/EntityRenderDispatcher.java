// Stand-in for Minecraft (client): draws an entity (recorded in the buffer).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    /** render. */
    public void m_114384_(Entity entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        buffer.record(entity, null, poseStack, light);
        poseStack.m_85849_();
    }
}
