package com.nornetix.celepic.utils;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Breezebreaker slash hit, in place of the weapon's own Galestorm tap: it spawns no visual,
 * since every caller spawns the slash itself.
 */
public class BreezebreakerSlashAttack {

    /**
     * Hurts the living entities in a 6-block box centred 3 blocks ahead along the look with 1.3
     * times the player's attack damage.
     */
    public static void executeAttack(Player player) {
        Vec3 center = player.m_20182_().m_82549_(player.m_20154_().m_82490_(3.0D));
        hurtInBox(player, new AABB(center, center).m_82400_(3.0D), 1.3F);
    }

    /**
     * Hurts every living entity in the box but the player and its allies with the multiplied attack
     * damage, and gives each a short hidden Weakness.
     */
    static void hurtInBox(Player player, AABB box, float multiplier) {
        float damage = (float) player.m_21133_(Attributes.f_22281_) * multiplier;
        for (LivingEntity target : player.m_9236_().m_6443_(LivingEntity.class, box, e -> e != player && !player.m_7307_(e))) {
            target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), damage);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 0, false, false, false));
        }
    }
}
