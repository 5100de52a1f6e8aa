// Stand-in for Forge (host): posted as a mob spawns.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class MobSpawnEvent extends EntityEvent {
    protected MobSpawnEvent(Mob mob) { super(mob); }

    @Override
    public Mob getEntity() { return (Mob) super.getEntity(); }

    /** Posted once a naturally spawned mob is about to be finalized. */
    public static class FinalizeSpawn extends MobSpawnEvent {
        public FinalizeSpawn(Mob mob) { super(mob); }
    }
}
