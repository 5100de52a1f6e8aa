// Stand-in for Forge (host): posted as a mob spawns and at its despawn checks.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Event.HasResult;

public abstract class MobSpawnEvent extends EntityEvent {
    protected MobSpawnEvent(Mob mob) { super(mob); }

    @Override
    public Mob getEntity() { return (Mob) super.getEntity(); }

    /** Posted as a spawned mob is about to be finalized, before it gets its equipment. */
    public static class FinalizeSpawn extends MobSpawnEvent {
        public FinalizeSpawn(Mob mob) { super(mob); }
    }

    /** Posted at each despawn check of a mob; its result may allow or deny the despawn. */
    @HasResult
    public static class AllowDespawn extends MobSpawnEvent {
        public AllowDespawn(Mob mob) { super(mob); }
    }
}
