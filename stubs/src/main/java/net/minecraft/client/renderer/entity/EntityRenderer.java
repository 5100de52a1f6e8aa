// Stand-in for Minecraft (client): the renderer of an entity type: its texture; a draw is recorded in the buffer, and a
// living entity's posts Forge's render event first.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** getTextureLocation. */
    public abstract ResourceLocation m_5478_(T entity);

    /** getRenderOffset. */
    public Vec3 m_7860_(T entity, float partialTick) { return Vec3.f_82478_; }

    /** render. */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        if (entity instanceof LivingEntity living) MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(living, poseStack));
        buffers.record(entity, null, poseStack, light);
    }
}
