// Stand-in for Legendary Monsters: a ball of electricity flying along its motion.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.entity.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ElectricityEntity extends Projectile {
    public final float damage;

    public ElectricityEntity(LivingEntity owner, double dx, double dy, double dz, Level level, float damage, float yRot, int lifetime) {
        super(ModEntities.ELECTRICITY.get(), level);
        m_5602_(owner);
        m_20256_(new Vec3(dx, dy, dz));
        m_146922_(yRot);
        this.damage = damage;
    }
}
