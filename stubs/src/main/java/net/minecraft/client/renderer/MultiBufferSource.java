// Stand-in for Minecraft (client): the buffers things are drawn into; here it records what is drawn, with its transform and light.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix4f;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    /** What was drawn (an item stack, an entity, a model), how (display context or texture), where and in which light. */
    public record Drawn(Object what, Object how, Matrix4f pose, int light) {}

    private final List<Drawn> drawn = new ArrayList<>();

    /** getBuffer. */
    public VertexConsumer m_6299_(RenderType type) { return new BufferBuilder(); }

    /** Host side: a draw, recorded. */
    public void record(Object what, Object how, PoseStack poseStack, int light) { drawn.add(new Drawn(what, how, poseStack.pose(), light)); }

    public List<Drawn> drawn() { return drawn; }

    public static class BufferSource extends MultiBufferSource {}
}
