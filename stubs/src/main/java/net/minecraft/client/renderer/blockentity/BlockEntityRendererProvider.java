// Stand-in for Minecraft (client): makes the renderer of a block entity type.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderer = new EntityRenderDispatcher();

        /** getEntityRenderer. */
        public EntityRenderDispatcher m_234446_() { return entityRenderer; }
    }
}
