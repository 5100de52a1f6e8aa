// Stand-in for L_Ender's Cataclysm: a spark thrown out by an anchor's lightning.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class Spark_Entity extends Projectile {
    /**
     * Stored only; unlike the mod's spark, this one never moves or hurts.
     */
    private float damage, areaDamage, areaRadius, hpDamage;

    public Spark_Entity(Level level, LivingEntity owner) {
        super(ModEntities.SPARK.get(), level);
        m_5602_(owner);
    }

    public void setDamage(float value) { damage = value; }

    public void setAreaDamage(float value) { areaDamage = value; }

    public void setAreaRadius(float value) { areaRadius = value; }

    public void setHpDamage(float value) { hpDamage = value; }
}
