// Stand-in for EEEAB's Mobs: a ground spike rising after its delay.
package com.eeeab.eeeabsmobs.sever.entity.effect;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * With no tick, this surge never rises or hurts, unlike EEEAB's.
 */
public class EntitySurge extends Entity {
    public final int delay;
    public final LivingEntity caster;

    public EntitySurge(Level level, double x, double y, double z, float yRot, int delay, ItemStack stack, LivingEntity caster) {
        super(EntityInit.SURGE, level);
        this.delay = delay;
        this.caster = caster;
        m_146922_(yRot);
        m_6034_(x, y, z);
    }
}
