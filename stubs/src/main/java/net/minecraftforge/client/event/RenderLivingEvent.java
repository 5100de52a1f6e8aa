// Stand-in for Forge (host): posted when a living entity is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent extends Event {
    private final LivingEntity entity;
    private final PoseStack poseStack;

    RenderLivingEvent(LivingEntity entity, PoseStack poseStack) {
        this.entity = entity;
        this.poseStack = poseStack;
    }

    public LivingEntity getEntity() { return entity; }

    public PoseStack getPoseStack() { return poseStack; }

    /**
     * This event can't be canceled in this stub, unlike Forge, where canceling Pre skips drawing
     * the entity.
     */
    public static class Pre extends RenderLivingEvent {
        public Pre(LivingEntity entity, PoseStack poseStack) { super(entity, poseStack); }
    }
}
