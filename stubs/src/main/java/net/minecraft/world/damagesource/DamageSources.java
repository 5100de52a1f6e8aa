// Stand-in for Minecraft (host): makes the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** mobAttack. */
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.f_268566_, mob, mob); }

    /** playerAttack. */
    public DamageSource m_269075_(Player player) { return new DamageSource(DamageTypes.f_268464_, player, player); }

    /** magic. */
    public DamageSource m_269425_() { return new DamageSource(DamageTypes.f_268515_); }

    /** generic. */
    public DamageSource m_269264_() { return new DamageSource(DamageTypes.f_268433_); }
}
