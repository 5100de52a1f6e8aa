/*
 * Defines a beneficial effect that raises a living entity's absorption by one point per level when
 * m_6385_ runs, and takes the same amount back in m_6386_. Nothing happens on a timer, since
 * m_6584_ always returns false.
 */
package com.nornetix.fight_more.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class LightAbsorptionEffect extends MobEffect {
    public LightAbsorptionEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700); // 使用金色
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // 每级增加1点吸收值
        float absorptionAmount = (amplifier + 1) * 1.0f;
        // The bonus stacks on the value already present: a current value of 4 with amplifier 2
        // becomes 4 + 3 = 7, and amplifier 0 adds exactly 1.
        float currentAbsorption = entity.m_6103_();
        entity.m_7911_(currentAbsorption + absorptionAmount);
        super.m_6385_(entity, attributeMap, amplifier);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // 移除效果时减少吸收值
        float removalAmount = (amplifier + 1) * 1.0f;
        float currentAbsorption = entity.m_6103_();
        // Removal subtracts the full level-based amount whatever is left, and clamps at zero: a
        // current value of 0.5 with amplifier 1 gives max(0, 0.5 - 2) = 0.
        entity.m_7911_(Math.max(0, currentAbsorption - removalAmount));
        super.m_6386_(entity, attributeMap, amplifier);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 不需要每刻触发效果
        return false;
    }
}
