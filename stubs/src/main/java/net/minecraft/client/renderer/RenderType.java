// Stand-in for Minecraft (client): how something is drawn: here, the texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(ResourceLocation texture) {}
