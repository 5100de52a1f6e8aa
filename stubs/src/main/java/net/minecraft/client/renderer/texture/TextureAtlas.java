// Stand-in for Minecraft (client): the texture atlases.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    /** LOCATION_PARTICLES. */
    public static final ResourceLocation f_118260_ = new ResourceLocation("textures/atlas/particles.png");
}
