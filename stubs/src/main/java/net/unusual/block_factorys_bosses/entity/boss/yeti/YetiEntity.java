// Stand-in for Bosses' Rise: the yeti boss, a mob.
package net.unusual.block_factorys_bosses.entity.boss.yeti;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class YetiEntity extends Mob {
    public YetiEntity(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /** tick. */
    @Override
    public void m_8119_() { super.m_8119_(); }
}
