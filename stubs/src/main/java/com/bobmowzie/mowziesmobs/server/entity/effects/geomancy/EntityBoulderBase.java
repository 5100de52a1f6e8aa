// Stand-in for Mowzie's Mobs: a boulder raised from the ground.
package com.bobmowzie.mowziesmobs.server.entity.effects.geomancy;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityBoulderBase extends Entity {
    public EntityBoulderBase(EntityType<?> type, Level level) { super(type, level); }
}
