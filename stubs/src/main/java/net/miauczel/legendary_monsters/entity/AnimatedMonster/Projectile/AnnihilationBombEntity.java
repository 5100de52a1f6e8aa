// Stand-in for Legendary Monsters: the annihilation bomb.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class AnnihilationBombEntity extends Projectile {
    public float damage;

    public AnnihilationBombEntity(EntityType<? extends AnnihilationBombEntity> type, Level level) { super(type, level); }

    public AnnihilationBombEntity(EntityType<? extends AnnihilationBombEntity> type, Level level, LivingEntity owner, float damage, int size, boolean flag) {
        this(type, level);
        m_5602_(owner);
        this.damage = damage;
    }
}
