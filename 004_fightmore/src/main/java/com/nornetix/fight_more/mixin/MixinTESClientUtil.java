/*
 * Replaces TESClientUtil.renderEntityRaw with a version that looks up the entity's renderer,
 * applies its offset, applies a fixed m_85841_ factor for three boss entity ids, and renders. For
 * living entities that carry an Epic Fight LivingEntityPatch, ClientConfig.activateComputeShader
 * is forced false for the whole call and restored afterwards. Any exception from the inner render
 * path is rethrown as a ReportedException whose crash report describes the entity and its
 * renderer.
 */
package com.nornetix.fight_more.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.ReportedException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.tslat.tes.api.util.TESClientUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(value = TESClientUtil.class, remap = false)
public abstract class MixinTESClientUtil {

    /**
     * @reason Disable shader when rendering EpicFight LivingEntityPatch.
     */
    @Overwrite
    public static <T extends Entity> void renderEntityRaw(PoseStack poseStack, T entity, float partialTick, float rotYaw, int packedLight, MultiBufferSource bufferSource) {
        // Only entities for which getEntityPatch returns a LivingEntityPatch toggle the config
        // flag; all other entities render with it untouched.
        boolean shouldDisableShader = entity instanceof LivingEntity livingEntity
                && EpicFightCapabilities.getEntityPatch(livingEntity, LivingEntityPatch.class) != null;
        // Holds the value seen before the override; it is read only when shouldDisableShader is
        // true.
        boolean originalShaderState = false;

        if (shouldDisableShader) {
            // Saving before writing lets the finally block put back whatever value was set, rather
            // than assuming it was true.
            originalShaderState = ClientConfig.activateComputeShader;
            ClientConfig.activateComputeShader = false;
        }

        // The outer try exists for its finally block, so the flag is restored even when the inner
        // catch throws ReportedException.
        try {
            EntityRenderDispatcher entityRenderDispatcher = Minecraft.m_91087_().m_91290_();
            EntityRenderer<T> entityRenderer = (EntityRenderer<T>) entityRenderDispatcher.m_114382_(entity);

            try {
                Vec3 renderOffset = entityRenderer.m_7860_(entity, partialTick);

                poseStack.m_85836_();
                poseStack.m_85837_(renderOffset.f_82479_, renderOffset.f_82480_, renderOffset.f_82481_);

                // === Patch: Boss 临时缩放 ===
                ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
                // A type with no registry key yields null here and gets none of the per-id
                // factors.
                if (entityId != null) {
                    String id = entityId.m_135827_() + ":" + entityId.m_135815_();
                    // Factors by id: whaleborne:hullback uses 0.3 on each axis, and the two
                    // block_factorys_bosses ids use 0.1; any other id gets no factor.
                    if ("whaleborne:hullback".equals(id)) {
                        poseStack.m_85841_(0.3f, 0.3f, 0.3f);
                    } else if ("block_factorys_bosses:sandworm".equals(id)) {
                        poseStack.m_85841_(0.1f, 0.1f, 0.1f);
                    } else if ("block_factorys_bosses:kraken_tentacle".equals(id)) {
                        poseStack.m_85841_(0.1f, 0.1f, 0.1f);
                    }
                }

                entityRenderer.m_7392_(entity, rotYaw, 1.0f, poseStack, bufferSource, packedLight);
                poseStack.m_85849_();
            } catch (Exception ex) {
                // Wraps the exception with the entity's details and the assigned renderer, so the
                // report names what failed.
                CrashReport wrappedReport = CrashReport.m_127521_(ex, "Rendering entity in world");
                CrashReportCategory entityReportCategory = wrappedReport.m_127514_("Entity being rendered");
                entity.m_7976_(entityReportCategory);
                CrashReportCategory rendererReportCategory = wrappedReport.m_127514_("Renderer details");
                rendererReportCategory.m_128159_("Assigned renderer", entityRenderer);
                throw new ReportedException(wrappedReport);
            }
        } finally {
            if (shouldDisableShader) {
                ClientConfig.activateComputeShader = originalShaderState;
            }
        }
    }
}
