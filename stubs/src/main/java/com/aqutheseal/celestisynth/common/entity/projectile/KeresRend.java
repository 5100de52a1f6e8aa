// Stand-in for Celestisynth: the Keres rend, a projectile with its base damage.
package com.aqutheseal.celestisynth.common.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class KeresRend extends Projectile {
    public float baseDamage;

    public KeresRend(EntityType<? extends KeresRend> type, Player owner, Level level) {
        super(type, level);
        m_5602_(owner);
    }
}
