// Stand-in for L_Ender's Cataclysm: the Maledictus's phantom halberd rising from the ground after its delay.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Phantom_Halberd_Entity extends Entity {
    public final int delay;
    public final float damage;
    public final LivingEntity caster;

    public Phantom_Halberd_Entity(Level level, double x, double y, double z, float yRot, LivingEntity caster, int delay, float damage) {
        super(ModEntities.PHANTOM_HALBERD.get(), level);
        this.delay = delay;
        this.damage = damage;
        this.caster = caster;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }
}
