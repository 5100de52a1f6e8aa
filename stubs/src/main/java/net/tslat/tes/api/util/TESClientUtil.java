// Stand-in for TES (Tslat's Entity Status): draws an entity in its HUD.
package net.tslat.tes.api.util;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;

public class TESClientUtil {
    public static <T extends Entity> void renderEntityRaw(PoseStack poseStack, T entity, float partialTick, float rotYaw, int packedLight, MultiBufferSource bufferSource) {
        EntityRenderer<? super T> renderer = Minecraft.m_91087_().m_91290_().m_114382_(entity);
        renderer.m_7392_(entity, rotYaw, 1.0F, poseStack, bufferSource, packedLight);
    }
}
