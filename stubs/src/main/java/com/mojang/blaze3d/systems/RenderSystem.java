// Stand-in for Minecraft's renderer (blaze3d): the draw state that the next draws use, kept where it can be read.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

/**
 * Keeps the draw state in static fields and makes no OpenGL calls, unlike Minecraft's
 * RenderSystem; runAsFancy only runs the draws and leaves the graphics setting unchanged.
 */
public class RenderSystem {
    public static boolean depthMask = true;
    public static boolean blend;
    public static GlStateManager.SourceFactor sourceFactor;
    public static GlStateManager.DestFactor destFactor;
    public static Supplier<ShaderInstance> shader;
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    private static final org.joml.Matrix4f projectionMatrix = new org.joml.Matrix4f();

    public static org.joml.Matrix4f getProjectionMatrix() { return projectionMatrix; }

    /** Runs the draws with the fancy graphics setting. */
    public static void runAsFancy(Runnable draws) { draws.run(); }

    public static void depthMask(boolean mask) { depthMask = mask; }

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
        sourceFactor = source;
        destFactor = dest;
    }

    public static void setShader(Supplier<ShaderInstance> shader) { RenderSystem.shader = shader; }

    public static void setShaderTexture(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }
}
