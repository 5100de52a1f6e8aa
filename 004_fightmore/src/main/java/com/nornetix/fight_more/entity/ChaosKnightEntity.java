/*
 * A Zombie subclass with only a constructor, so it inherits all of its behaviour from Zombie.
 */
package com.nornetix.fight_more.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class ChaosKnightEntity extends Zombie {
    public ChaosKnightEntity(EntityType<? extends Zombie> type, Level world) {
        super(type, world);
    }

}
