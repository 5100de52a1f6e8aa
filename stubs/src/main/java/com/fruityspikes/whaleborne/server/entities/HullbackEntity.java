// Stand-in for Whaleborne: the hullback, a whale of three parts in a row along x.
package com.fruityspikes.whaleborne.server.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.PartEntity;

public class HullbackEntity extends Mob {
    private final PartEntity<?>[] parts = {new PartEntity<>(this), new PartEntity<>(this), new PartEntity<>(this)};

    public HullbackEntity(EntityType<? extends Mob> type, Level level) { super(type, level); }

    @Override
    public void m_6034_(double x, double y, double z) {
        super.m_6034_(x, y, z);
        if (parts != null) for (int i = 0; i < parts.length; i++) parts[i].m_6034_(x + 2 * i, y, z);
    }

    public PartEntity<?>[] getParts() { return parts; }
}
