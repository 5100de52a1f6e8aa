// Stand-in for L_Ender's Cataclysm: a wave that rolls forward for its lifespan.
package com.github.L_Ender.cataclysm.entity.effect;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * With no tick, this wave never moves or hurts, unlike Cataclysm's.
 */
public class Wave_Entity extends Entity {
    public final LivingEntity caster;
    public final float damage;
    private int lifespan;
    private int state;

    public Wave_Entity(Level level, LivingEntity caster, int lifespan, float damage) {
        super(ModEntities.WAVE.get(), level);
        this.caster = caster;
        this.lifespan = lifespan;
        this.damage = damage;
    }

    public void setState(int state) { this.state = state; }
}
