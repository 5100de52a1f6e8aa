// Stand-in for Invincible: work a combo node runs at a time after it starts.
package com.p1nero.invincible.api.events;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.util.function.Consumer;

public class TimeStampedEvent {
    private final float time;
    private final Consumer<LivingEntityPatch<?>> event;

    public TimeStampedEvent(float time, Consumer<LivingEntityPatch<?>> event) {
        this.time = time;
        this.event = event;
    }

    public float getTime() { return time; }

    public void execute(LivingEntityPatch<?> entitypatch) { event.accept(entitypatch); }
}
