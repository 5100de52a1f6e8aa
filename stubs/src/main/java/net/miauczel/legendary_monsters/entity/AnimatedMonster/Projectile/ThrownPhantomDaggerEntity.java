// Stand-in for Legendary Monsters: a phantom dagger that turns back to its target after some ticks.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ThrownPhantomDaggerEntity extends Projectile {
    private LivingEntity returnEntity;
    private float damage;
    private int returnTick;

    public ThrownPhantomDaggerEntity(EntityType<? extends ThrownPhantomDaggerEntity> type, Level level) { super(type, level); }

    public void setReturnEntity(LivingEntity entity) { returnEntity = entity; }

    public void setDamage(float value) { damage = value; }

    public void setReturnTick(int ticks) { returnTick = ticks; }
}
