// Stand-in for Minecraft (host): draws entities through their renderer; keeps each draw (entity, model matrix, light).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import org.joml.Matrix4f;

import java.util.ArrayList;
import java.util.List;

public class EntityRenderDispatcher {
    public record Drawn(Entity entity, Matrix4f pose, int light) {}

    private final EntityRenderer<Entity> renderer = new EntityRenderer<>(this);
    private final List<Drawn> drawn = new ArrayList<>();
    private boolean shadows = true;

    /** Host side: the entities drawn, in order. */
    public List<Drawn> getDrawn() { return drawn; }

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
