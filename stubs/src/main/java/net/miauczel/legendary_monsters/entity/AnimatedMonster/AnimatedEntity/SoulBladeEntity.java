// Stand-in for Legendary Monsters: a soul blade rising from the ground after its delay.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.AnimatedEntity;

import net.miauczel.legendary_monsters.entity.ModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SoulBladeEntity extends Entity {
    public final int delay;
    public final LivingEntity caster;
    public final float damage;

    protected SoulBladeEntity(EntityType<?> type, Level level, double x, double y, double z, float yRot, int delay, LivingEntity caster, float damage) {
        super(type, level);
        this.delay = delay;
        this.caster = caster;
        this.damage = damage;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }

    public SoulBladeEntity(Level level, double x, double y, double z, float yRot, int delay, LivingEntity caster, float damage, boolean flag) {
        this(ModEntities.SOUL_BLADE.get(), level, x, y, z, yRot, delay, caster, damage);
    }
}
