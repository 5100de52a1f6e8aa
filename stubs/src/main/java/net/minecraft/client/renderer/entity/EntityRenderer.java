// Stand-in for Minecraft (client): the renderer of an entity type: its texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** getTextureLocation. */
    public abstract ResourceLocation m_5478_(T entity);
}
