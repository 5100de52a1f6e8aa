/*
 * Defines a beneficial effect that, whenever the remaining duration is a multiple of 20, makes an
 * affected player launch a GemSkillSea tentacle at the entity picked by
 * GemSkillSea.findClosestValid. Non-player entities are skipped, and so are levels with f_46443_
 * set.
 */
package com.nornetix.fight_more.effect;

import com.nornetix.fight_more.skills.GemSkillSea;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TidecallerPotionEffect extends MobEffect {
    public TidecallerPotionEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x1A86FF);
    }

    /**
     * 判断是否应该进行tick（每20tick应用一次）
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Remaining durations of 40, 20 and 0 pass, while 39 or 21 do not. The amplifier plays no
        // part in the rate.
        return duration % 20 == 0;
    }

    /**
     * 每20tick行为的逻辑入口（applyEffectTick）
     * 实现对玩家调用海魂技能的触发
     */
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // 只对玩家触发，并且只在服务器端执行
        if (entity instanceof Player player && !entity.m_9236_().f_46443_) {
            Entity current = GemSkillSea.findClosestValid(player);
            // A null result skips this pulse, and the next try comes at the next multiple of 20.
            if (current != null) {
                GemSkillSea.launchTentacleAt(player, current);
            }
        }
    }
}
