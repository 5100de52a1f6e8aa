// Stand-in for L_Ender's Cataclysm: a lightning strike that falls after its delay and hurts around it.
package com.github.L_Ender.cataclysm.entity.effect;

import com.github.L_Ender.cataclysm.init.ModEntities;
import com.github.L_Ender.cataclysm.util.CMDamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Lightning_Storm_Entity extends Entity {
    public final float damage, hpDamage, size;
    public final LivingEntity caster;
    private int warmupDelayTicks;

    public Lightning_Storm_Entity(Level level, double x, double y, double z, float yRot, int warmupDelay, float damage, float hpDamage, LivingEntity caster, float size) {
        super(ModEntities.LIGHTNING_STORM.get(), level);
        this.damage = damage;
        this.hpDamage = hpDamage;
        this.caster = caster;
        this.size = size;
        this.warmupDelayTicks = warmupDelay;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Strikes once, on the tick after the delay runs out (delay 3: the fourth tick), and is
        // then removed, showing no bolt and playing no sound.
        if (--warmupDelayTicks >= 0) return;
        for (LivingEntity target : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(size), e -> e != caster)) {
            target.m_6469_(CMDamageTypes.causeLightningMobDamage(caster), damage + target.m_21233_() * hpDamage);
        }
        m_146870_();
    }
}
