// Stand-in for Legendary Monsters: an annihilation portal that opens after its delay.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile;

import net.miauczel.legendary_monsters.entity.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AnnihilationPortalEntity extends Entity {
    public final int delay, duration;
    public final LivingEntity caster;
    public final float damage, scale;

    public AnnihilationPortalEntity(Level level, double x, double y, double z, float yRot, int delay, LivingEntity caster, int duration, float damage, boolean flag, float scale) {
        super(ModEntities.ANNIHILATION_PORTAL.get(), level);
        this.delay = delay;
        this.caster = caster;
        this.duration = duration;
        this.damage = damage;
        this.scale = scale;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }
}
