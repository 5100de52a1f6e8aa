// Stand-in for Epic Fight: Nightfall: the skill animations the code names.
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNSkillAnimations {
    public static final AnimationAccessor<StaticAnimation> EFN_GUARD_ACTIVE_HIT1 = AnimationAccessor.of("efn:efn_guard_active_hit1");
    public static final AnimationAccessor<StaticAnimation> EFN_GUARD_ACTIVE_HIT2 = AnimationAccessor.of("efn:efn_guard_active_hit2");
    public static final AnimationAccessor<StaticAnimation> EFN_GUARD_ACTIVE_HIT3 = AnimationAccessor.of("efn:efn_guard_active_hit3");
}
