// Stand-in for Celestisynth: Keres, whose channel flames while crouching and costs health as it grows.
package com.aqutheseal.celestisynth.common.item.weapons;

import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.util.ParticleUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class KeresItem extends SkilledSwordItem {
    public KeresItem(Properties properties) { super(properties); }

    /** onUseTick: the sacrifice for the ticks used so far, then a flame at a crouching player. */
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {
        sacrificeEffect(level, entity, stack.m_41779_() - timeLeft);
        if (entity instanceof Player player && player.m_6144_()) ParticleUtil.sendParticle(level, ParticleTypes.f_123744_, player.m_20182_(), Vec3.f_82478_);
    }

    /** A heartbeat, and one health lost for every 100 ticks used. */
    public void sacrificeEffect(Level level, LivingEntity entity, int dur) {
        entity.m_5496_(CSSoundEvents.HEARTBEAT.get(), 1.0F, 1.0F);
        entity.m_21153_(entity.m_21223_() - dur / 100);
    }
}
