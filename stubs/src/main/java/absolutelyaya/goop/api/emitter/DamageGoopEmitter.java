// Stand-in for the Goop mod: an emitter evaluated when an entity is hurt: colour, velocity and size,
// particle count and viscosity, each a function of the entity and the damage.
package absolutelyaya.goop.api.emitter;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Vector4f;

import java.util.function.BiFunction;

public class DamageGoopEmitter {
    public record DamageData(DamageSource source, float amount) {}

    private final BiFunction<LivingEntity, DamageData, Integer> color;
    private final BiFunction<LivingEntity, DamageData, Vector4f> velocity;
    private final BiFunction<LivingEntity, DamageData, Integer> amount;
    private final BiFunction<LivingEntity, DamageData, Float> viscosity;

    public DamageGoopEmitter(BiFunction<LivingEntity, DamageData, Integer> color,
                             BiFunction<LivingEntity, DamageData, Vector4f> velocity,
                             BiFunction<LivingEntity, DamageData, Integer> amount,
                             BiFunction<LivingEntity, DamageData, Float> viscosity) {
        this.color = color;
        this.velocity = velocity;
        this.amount = amount;
        this.viscosity = viscosity;
    }

    /** Evaluates the four functions for one hit. */
    public GoopEmitterRegistry.Emission emit(LivingEntity entity, DamageData data) {
        return new GoopEmitterRegistry.Emission(entity, color.apply(entity, data), velocity.apply(entity, data),
                amount.apply(entity, data), viscosity.apply(entity, data));
    }
}
