// Stand-in for L_Ender's Cataclysm: the Maledictus's phantom halberd rising from the ground after its delay.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Phantom_Halberd_Entity extends Entity {
    private final int delay;
    private final float damage;
    private final LivingEntity caster;

    /** The rotation is in radians. */
    public Phantom_Halberd_Entity(Level level, double x, double y, double z, float rotation, int delay, LivingEntity caster, float damage) {
        super(ModEntities.PHANTOM_HALBERD.get(), level);
        this.delay = delay;
        this.damage = damage;
        this.caster = caster;
        m_146922_((float) Math.toDegrees(rotation));
        m_6034_(x, y, z);
    }

    /** After its delay it rises once: what stands on it, but its caster, is hurt for its damage from the caster; then it is gone. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ <= delay) return;
        for (LivingEntity hit : m_9236_().m_6443_(LivingEntity.class, m_20191_(), e -> e != caster)) {
            hit.m_6469_(m_9236_().m_269111_().m_269333_(caster), damage);
        }
        m_146870_();
    }
}
