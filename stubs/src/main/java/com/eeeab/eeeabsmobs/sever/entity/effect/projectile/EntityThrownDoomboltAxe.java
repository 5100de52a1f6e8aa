// Stand-in for EEEAB's Mobs: the thrown Doombolt axe, carrying the thrown stack.
package com.eeeab.eeeabsmobs.sever.entity.effect.projectile;

import com.eeeab.eeeabsmobs.sever.init.EntityInit;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityThrownDoomboltAxe extends AbstractArrow {
    public final ItemStack stack;

    public EntityThrownDoomboltAxe(Level level, LivingEntity owner, ItemStack stack) {
        super(EntityInit.THROWN_DOOMBOLT_AXE, level);
        m_5602_(owner);
        this.stack = stack.m_41777_();
        m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1, owner.m_20189_());
    }
}
