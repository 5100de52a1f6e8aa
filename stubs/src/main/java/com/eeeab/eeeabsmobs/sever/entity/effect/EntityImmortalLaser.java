// Stand-in for EEEAB's Mobs: the Immortal's laser, fired from a point at a yaw and pitch.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityImmortalLaser extends Entity {
    public final LivingEntity caster;
    public final int duration;
    private float pitch;

    public EntityImmortalLaser(Level level, LivingEntity caster, double x, double y, double z, float yaw, int duration, boolean playSound) {
        super(EntityInit.IMMORTAL_LASER, level);
        this.caster = caster;
        this.duration = duration;
        m_146922_(yaw);
        m_6034_(x, y, z);
    }

    public void setPitch(float pitch) { this.pitch = pitch; }
}
