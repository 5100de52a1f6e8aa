// Stand-in for Minecraft (host): draws an entity: the draw is kept by the dispatcher; a living one posts Forge's render event.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import org.joml.Matrix4f;

public class EntityRenderer<T extends Entity> {
    private final EntityRenderDispatcher dispatcher;

    EntityRenderer(EntityRenderDispatcher dispatcher) { this.dispatcher = dispatcher; }

    /** getRenderOffset. */
    public Vec3 m_7860_(T entity, float partialTick) { return Vec3.f_82478_; }

    /** render. */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        if (entity instanceof LivingEntity living) MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(living, poseStack));
        dispatcher.getDrawn().add(new EntityRenderDispatcher.Drawn(entity, new Matrix4f(poseStack.m_85850_().m_252922_()), light));
    }
}
