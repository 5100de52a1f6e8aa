// Stand-in for L_Ender's Cataclysm: Ignis's flare bomb.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * With no tick or hit handling, this bomb never flies or bursts, unlike Cataclysm's.
 */
public class Flare_Bomb_Entity extends Projectile {
    public Flare_Bomb_Entity(EntityType<? extends Flare_Bomb_Entity> type, Level level) { super(type, level); }

    public Flare_Bomb_Entity(EntityType<? extends Flare_Bomb_Entity> type, Level level, LivingEntity thrower) {
        this(type, level);
        m_5602_(thrower);
        m_6034_(thrower.m_20185_(), thrower.m_20188_() - 0.1, thrower.m_20189_());
    }
}
