// Stand-in for Bosses' Rise: the yeti boss.
package net.unusual.block_factorys_bosses.entity.boss.yeti;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class YetiEntity extends Entity {
    public YetiEntity(EntityType<?> type, Level level) { super(type, level); }

    /** tick. */
    @Override
    public void m_8119_() { super.m_8119_(); }
}
