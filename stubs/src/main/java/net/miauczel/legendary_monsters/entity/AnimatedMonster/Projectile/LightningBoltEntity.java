// Stand-in for Legendary Monsters: a lightning fang striking after its delay.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.entity.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LightningBoltEntity extends Entity {
    public final int delay;
    public final LivingEntity caster;
    public final float damage;

    public LightningBoltEntity(Level level, double x, double y, double z, float yRot, int delay, LivingEntity caster, float damage, float speed) {
        super(ModEntities.LIGHTNING_BOLT.get(), level);
        this.delay = delay;
        this.caster = caster;
        this.damage = damage;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }
}
