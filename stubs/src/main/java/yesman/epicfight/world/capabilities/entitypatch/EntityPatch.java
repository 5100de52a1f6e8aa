// Stand-in for Epic Fight: what Epic Fight keeps about an entity.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Entity;

public abstract class EntityPatch<T extends Entity> {
    protected T original;

    public void onConstructed(T entity) { this.original = entity; }

    public T getOriginal() { return original; }

    /** Whether this patch is the client's copy. */
    public boolean isLogicalClient() { return original.m_9236_().f_46443_; }
}
