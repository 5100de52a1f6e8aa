// Stand-in for Minecraft (client): draws an item (recorded in the buffer).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /** renderStatic. */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        // Overlay, level and seed are ignored here; the real renderer uses them.
        if (!stack.m_41619_()) buffer.record(stack, context, poseStack, light);
    }
}
