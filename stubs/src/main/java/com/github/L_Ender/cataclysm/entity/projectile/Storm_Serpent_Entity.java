// Stand-in for L_Ender's Cataclysm: a storm serpent that strikes its target after its warm-up.
package com.github.L_Ender.cataclysm.entity.projectile;

import com.github.L_Ender.cataclysm.init.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * With no tick, this serpent never strikes its target, unlike the mod's.
 */
public class Storm_Serpent_Entity extends Entity {
    public final LivingEntity caster, target;
    public final float damage;
    public final boolean right;
    private int warmup;

    public Storm_Serpent_Entity(Level level, double x, double y, double z, float yRot, int warmup, LivingEntity caster, float damage, LivingEntity target, boolean right) {
        super(ModEntities.STORM_SERPENT.get(), level);
        this.caster = caster;
        this.damage = damage;
        this.target = target;
        this.right = right;
        this.warmup = warmup;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }
}
