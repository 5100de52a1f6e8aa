// Stand-in for Forge (host): posted when an entity mounts or dismounts another.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityMountEvent extends EntityEvent {
    private final Entity mounted;
    private final boolean mounting;

    /**
     * The level argument is dropped here; Forge keeps it for getLevel.
     */
    public EntityMountEvent(Entity mounting, Entity mounted, Level level, boolean isMounting) {
        super(mounting);
        this.mounted = mounted;
        this.mounting = isMounting;
    }

    public Entity getEntityMounting() { return getEntity(); }

    public Entity getEntityBeingMounted() { return mounted; }

    public boolean isMounting() { return mounting; }
}
