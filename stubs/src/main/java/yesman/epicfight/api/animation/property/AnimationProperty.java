// Stand-in for Epic Fight: the kinds of properties an animation (or one of its attack phases) holds.
package yesman.epicfight.api.animation.property;

import net.minecraft.sounds.SoundEvent;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.TimePairList;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.StunType;

import java.util.function.Supplier;

public class AnimationProperty<T> {
    private final String name;

    AnimationProperty(String name) { this.name = name; }

    @Override
    public String toString() { return name; }

    /** The speed an animation plays at, from the speed it would have and the time played. */
    @FunctionalInterface
    public interface PlaySpeedModifier {
        float modify(StaticAnimation self, LivingEntityPatch<?> entitypatch, float speed, float prevElapsedTime, float elapsedTime);
    }

    public static class StaticAnimationProperty<T> extends AnimationProperty<T> {
        public static final StaticAnimationProperty<Object> POSE_MODIFIER = new StaticAnimationProperty<>("pose_modifier");
        public static final StaticAnimationProperty<PlaySpeedModifier> PLAY_SPEED_MODIFIER = new StaticAnimationProperty<>("play_speed_modifier");

        StaticAnimationProperty(String name) { super(name); }
    }

    public static class ActionAnimationProperty<T> extends AnimationProperty<T> {
        public static final ActionAnimationProperty<Boolean> CANCELABLE_MOVE = new ActionAnimationProperty<>("cancelable_move");
        public static final ActionAnimationProperty<Boolean> MOVE_VERTICAL = new ActionAnimationProperty<>("move_vertical");
        public static final ActionAnimationProperty<Boolean> STOP_MOVEMENT = new ActionAnimationProperty<>("stop_movement");
        public static final ActionAnimationProperty<TimePairList> NO_GRAVITY_TIME = new ActionAnimationProperty<>("no_gravity_time");

        ActionAnimationProperty(String name) { super(name); }
    }

    public static class AttackAnimationProperty<T> extends AnimationProperty<T> {
        public static final AttackAnimationProperty<Float> BASIS_ATTACK_SPEED = new AttackAnimationProperty<>("basis_attack_speed");

        AttackAnimationProperty(String name) { super(name); }
    }

    public static class AttackPhaseProperty<T> extends AnimationProperty<T> {
        public static final AttackPhaseProperty<ValueModifier> DAMAGE_MODIFIER = new AttackPhaseProperty<>("damage_modifier");
        public static final AttackPhaseProperty<ValueModifier> IMPACT_MODIFIER = new AttackPhaseProperty<>("impact_modifier");
        public static final AttackPhaseProperty<ValueModifier> ARMOR_NEGATION_MODIFIER = new AttackPhaseProperty<>("armor_negation_modifier");
        public static final AttackPhaseProperty<StunType> STUN_TYPE = new AttackPhaseProperty<>("stun_type");
        public static final AttackPhaseProperty<Supplier<HitParticleType>> PARTICLE = new AttackPhaseProperty<>("particle");
        public static final AttackPhaseProperty<SoundEvent> SWING_SOUND = new AttackPhaseProperty<>("swing_sound");
        public static final AttackPhaseProperty<SoundEvent> HIT_SOUND = new AttackPhaseProperty<>("hit_sound");

        AttackPhaseProperty(String name) { super(name); }
    }
}
