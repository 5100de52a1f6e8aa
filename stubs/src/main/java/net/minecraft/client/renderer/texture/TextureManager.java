// Stand-in for Minecraft (client): the texture manager, handed to a render type as it begins.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
