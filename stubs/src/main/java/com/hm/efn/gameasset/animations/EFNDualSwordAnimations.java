// Stand-in for Epic Fight: Nightfall: the dual sword animations the code names.
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNDualSwordAnimations {
    public static final AnimationAccessor<StaticAnimation> NF_DUAL_AIRSLASH = AnimationAccessor.of("efn:nf_dual_airslash");
}
