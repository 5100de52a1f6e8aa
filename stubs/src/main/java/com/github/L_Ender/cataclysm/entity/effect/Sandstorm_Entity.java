// Stand-in for L_Ender's Cataclysm: a sandstorm that lasts its lifetime.
package com.github.L_Ender.cataclysm.entity.effect;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * This storm only counts down its lifespan and vanishes, hurting nothing, unlike Cataclysm's.
 */
public class Sandstorm_Entity extends Entity {
    public final LivingEntity caster;
    private int lifespan;

    public Sandstorm_Entity(Level level, double x, double y, double z, int lifespan, float angle, LivingEntity caster) {
        super(ModEntities.SANDSTORM.get(), level);
        this.lifespan = lifespan;
        this.caster = caster;
        m_146922_(angle);
        m_6034_(x, y, z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (--lifespan <= 0) m_146870_();
    }
}
