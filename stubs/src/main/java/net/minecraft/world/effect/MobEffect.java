// Stand-in for Minecraft (host): a status effect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}

    /** applyEffectTick. */
    public void m_6742_(LivingEntity entity, int amplifier) {}

    /** isDurationEffectTick. */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    /** addAttributeModifiers: when the effect starts. */
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {}

    /** removeAttributeModifiers: when the effect ends. */
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {}
}
