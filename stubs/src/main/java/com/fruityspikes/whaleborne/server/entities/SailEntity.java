// Stand-in for Whaleborne: a sail set on a hullback: it speeds the whale by its modifier.
package com.fruityspikes.whaleborne.server.entities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SailEntity extends Entity {
    public SailEntity(EntityType<? extends Entity> type, Level level) { super(type, level); }

    public float getSpeedModifier() { return 1.5F; }
}
