// Stand-in for Epic Fight: its built-in animations the code names.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Each constant only names an animation by an epicfight id through AnimationAccessor.of. Nothing
 * in this class sets timing, joints or properties for those animations. The one reusable source is
 * a play-speed modifier that ignores every argument it is given.
 */
public class Animations {
    public static final AnimationAccessor<StaticAnimation> EVERLASTING_ALLEGIANCE_CALL = AnimationAccessor.of("epicfight:everlasting_allegiance_call");
    public static final AnimationAccessor<StaticAnimation> EMPTY_ANIMATION = AnimationAccessor.of("epicfight:empty");
    public static final AnimationAccessor<StaticAnimation> BIPED_COMMON_NEUTRALIZED = AnimationAccessor.of("epicfight:biped_common_neutralized");
    public static final AnimationAccessor<StaticAnimation> BIPED_HIT_SHORT = AnimationAccessor.of("epicfight:biped_hit_short");
    public static final AnimationAccessor<StaticAnimation> BIPED_HIT_LONG = AnimationAccessor.of("epicfight:biped_hit_long");
    public static final AnimationAccessor<StaticAnimation> BIPED_KNOCKDOWN = AnimationAccessor.of("epicfight:biped_knockdown");
    public static final AnimationAccessor<StaticAnimation> BIPED_ROLL_FORWARD = AnimationAccessor.of("epicfight:biped_roll_forward");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_HIT = AnimationAccessor.of("epicfight:sword_guard_hit");
    public static final AnimationAccessor<StaticAnimation> SWORD_DUAL_GUARD_HIT = AnimationAccessor.of("epicfight:sword_dual_guard_hit");
    public static final AnimationAccessor<StaticAnimation> UCHIGATANA_GUARD_HIT = AnimationAccessor.of("epicfight:uchigatana_guard_hit");
    public static final AnimationAccessor<StaticAnimation> SPEAR_GUARD_HIT = AnimationAccessor.of("epicfight:spear_guard_hit");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_GUARD_HIT = AnimationAccessor.of("epicfight:greatsword_guard_hit");
    public static final AnimationAccessor<StaticAnimation> LONGSWORD_GUARD_HIT = AnimationAccessor.of("epicfight:longsword_guard_hit");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_ACTIVE_HIT1 = AnimationAccessor.of("epicfight:sword_guard_active_hit1");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_ACTIVE_HIT2 = AnimationAccessor.of("epicfight:sword_guard_active_hit2");
    public static final AnimationAccessor<StaticAnimation> EVERLASTING_ALLEGIANCE_CATCH = AnimationAccessor.of("epicfight:everlasting_allegiance_catch");
    public static final AnimationAccessor<StaticAnimation> BIPED_DEMOLITION_LEAP_CHARGING = AnimationAccessor.of("epicfight:biped_demolition_leap_charging");
    public static final AnimationAccessor<StaticAnimation> DAGGER_AUTO1 = AnimationAccessor.of("epicfight:dagger_auto1");
    public static final AnimationAccessor<StaticAnimation> DAGGER_AUTO2 = AnimationAccessor.of("epicfight:dagger_auto2");
    public static final AnimationAccessor<StaticAnimation> DAGGER_AUTO3 = AnimationAccessor.of("epicfight:dagger_auto3");
    public static final AnimationAccessor<StaticAnimation> DAGGER_DUAL_AUTO1 = AnimationAccessor.of("epicfight:dagger_dual_auto1");
    public static final AnimationAccessor<StaticAnimation> DAGGER_DUAL_AUTO2 = AnimationAccessor.of("epicfight:dagger_dual_auto2");
    public static final AnimationAccessor<StaticAnimation> DAGGER_DUAL_AUTO3 = AnimationAccessor.of("epicfight:dagger_dual_auto3");
    public static final AnimationAccessor<StaticAnimation> DANCING_EDGE = AnimationAccessor.of("epicfight:dancing_edge");
    public static final AnimationAccessor<StaticAnimation> EVISCERATE_FIRST = AnimationAccessor.of("epicfight:eviscerate_first");
    public static final AnimationAccessor<StaticAnimation> EVISCERATE_SECOND = AnimationAccessor.of("epicfight:eviscerate_second");
    public static final AnimationAccessor<StaticAnimation> SWORD_DUAL_DASH = AnimationAccessor.of("epicfight:sword_dual_dash");
    public static final AnimationAccessor<StaticAnimation> TRIDENT_AUTO2 = AnimationAccessor.of("epicfight:trident_auto2");

    public static class ReusableSources {
        /** Plays at speed 1 whatever the attack speed. */
        public static final AnimationProperty.PlaySpeedModifier CONSTANT_ONE = (self, entitypatch, speed, prevElapsedTime, elapsedTime) -> 1.0F;
    }
}
