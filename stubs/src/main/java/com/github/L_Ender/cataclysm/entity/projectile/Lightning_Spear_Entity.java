// Stand-in for L_Ender's Cataclysm: a lightning spear flying along its direction.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * With no tick logic, this spear never flies or hits, unlike the mod's.
 */
public class Lightning_Spear_Entity extends Projectile {
    public double accelerationPower;
    public final float damage;
    private float areaDamage, areaRadius;

    public Lightning_Spear_Entity(LivingEntity owner, Vec3 direction, Level level, float damage) {
        super(ModEntities.LIGHTNING_SPEAR.get(), level);
        m_5602_(owner);
        m_20256_(direction);
        this.damage = damage;
    }

    public void setAreaDamage(float value) { areaDamage = value; }

    public void setAreaRadius(float value) { areaRadius = value; }
}
