// Stand-in for Epic Fight: extra damage of an attack, worked out by its calculator.
package yesman.epicfight.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ExtraDamageInstance {
    @FunctionalInterface
    public interface ExtraDamage {
        float extraDamage(LivingEntity attacker, ItemStack hurtItem, LivingEntity target, float baseDamage, float[] params);
    }

    /** The target's lost health times the first parameter. */
    public static final ExtraDamage EVISCERATE_LOST_HEALTH = (attacker, item, target, baseDamage, params) -> (target.m_21233_() - target.m_21223_()) * params[0];

    private final ExtraDamage calculator;
    private final float[] params;

    public ExtraDamageInstance(ExtraDamage calculator, float... params) {
        this.calculator = calculator;
        this.params = params;
    }

    public float get(LivingEntity attacker, ItemStack hurtItem, LivingEntity target, float baseDamage) {
        return calculator.extraDamage(attacker, hurtItem, target, baseDamage, params);
    }
}
