// Stand-in for Epic Fight: its built-in animations the code names.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class Animations {
    public static final AnimationAccessor<StaticAnimation> BIPED_HIT_SHORT = AnimationAccessor.of("epicfight:biped/combat/hit_short");
    public static final AnimationAccessor<StaticAnimation> BIPED_HIT_LONG = AnimationAccessor.of("epicfight:biped/combat/hit_long");
    public static final AnimationAccessor<StaticAnimation> BIPED_KNOCKDOWN = AnimationAccessor.of("epicfight:biped/combat/knockdown");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_HIT = AnimationAccessor.of("epicfight:biped/skill/guard_sword_hit");
    public static final AnimationAccessor<StaticAnimation> SWORD_DUAL_GUARD_HIT = AnimationAccessor.of("epicfight:biped/skill/guard_dualsword_hit");
    public static final AnimationAccessor<StaticAnimation> UCHIGATANA_GUARD_HIT = AnimationAccessor.of("epicfight:biped/skill/guard_uchigatana_hit");
    public static final AnimationAccessor<StaticAnimation> SPEAR_GUARD_HIT = AnimationAccessor.of("epicfight:biped/skill/guard_spear_hit");
    public static final AnimationAccessor<StaticAnimation> GREATSWORD_GUARD_HIT = AnimationAccessor.of("epicfight:biped/skill/guard_greatsword_hit");
    public static final AnimationAccessor<StaticAnimation> LONGSWORD_GUARD_HIT = AnimationAccessor.of("epicfight:biped/skill/guard_longsword_hit");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_ACTIVE_HIT1 = AnimationAccessor.of("epicfight:biped/skill/guard_sword_hit_active1");
    public static final AnimationAccessor<StaticAnimation> SWORD_GUARD_ACTIVE_HIT2 = AnimationAccessor.of("epicfight:biped/skill/guard_sword_hit_active2");
    public static final AnimationAccessor<StaticAnimation> EVERLASTING_ALLEGIANCE_CATCH = AnimationAccessor.of("epicfight:biped/skill/everlasting_allegiance_catch");
}
