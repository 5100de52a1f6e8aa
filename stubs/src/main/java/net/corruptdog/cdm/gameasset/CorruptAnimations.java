// Stand-in for CDM moveset: the animations the code names.
package net.corruptdog.cdm.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class CorruptAnimations {
    public static final AnimationAccessor<StaticAnimation> GUARD_BREAK1 = AnimationAccessor.of("cdmoveset:guard_break1");
    public static final AnimationAccessor<StaticAnimation> GUARD_BREAK2 = AnimationAccessor.of("cdmoveset:guard_break2");
    public static final AnimationAccessor<StaticAnimation> TACHI_GUARD_HIT = AnimationAccessor.of("cdmoveset:tachi_guard_hit");
    public static final AnimationAccessor<StaticAnimation> YAMATO_GUARD_HIT = AnimationAccessor.of("cdmoveset:yamato_guard_hit");
    public static final AnimationAccessor<StaticAnimation> PARRY_BREAK1 = AnimationAccessor.of("cdmoveset:parry_break1");
    public static final AnimationAccessor<StaticAnimation> PARRY_BREAK2 = AnimationAccessor.of("cdmoveset:parry_break2");
    public static final AnimationAccessor<StaticAnimation> PARRY_BREAK3 = AnimationAccessor.of("cdmoveset:parry_break3");
    public static final AnimationAccessor<StaticAnimation> PARRY_BREAK4 = AnimationAccessor.of("cdmoveset:parry_break4");
    public static final AnimationAccessor<StaticAnimation> PARRY_BREAK5 = AnimationAccessor.of("cdmoveset:parry_break5");
    public static final AnimationAccessor<StaticAnimation> DUAL_RISING_SKILL = AnimationAccessor.of("cdmoveset:dual_rising_skill");
    public static final AnimationAccessor<StaticAnimation> DUAL_GREATSWORD_AUTO2 = AnimationAccessor.of("cdmoveset:dual_greatsword_auto2");
    public static final AnimationAccessor<StaticAnimation> LETHAL_SLICING_ONCE = AnimationAccessor.of("cdmoveset:lethal_slicing_once");
    public static final AnimationAccessor<StaticAnimation> LETHAL_SLICING_START = AnimationAccessor.of("cdmoveset:lethal_slicing_start");
    public static final AnimationAccessor<StaticAnimation> LETHAL_SLICING_TWICE = AnimationAccessor.of("cdmoveset:lethal_slicing_twice");
    public static final AnimationAccessor<StaticAnimation> TACHI_TWOHAND_AUTO_1 = AnimationAccessor.of("cdmoveset:tachi_twohand_auto_1");
    public static final AnimationAccessor<StaticAnimation> TACHI_TWOHAND_AUTO_2 = AnimationAccessor.of("cdmoveset:tachi_twohand_auto_2");
    public static final AnimationAccessor<StaticAnimation> TACHI_TWOHAND_AUTO_3 = AnimationAccessor.of("cdmoveset:tachi_twohand_auto_3");
}
