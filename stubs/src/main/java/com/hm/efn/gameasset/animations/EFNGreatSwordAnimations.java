// Stand-in for Epic Fight: Nightfall: the greatsword animations the code names.
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNGreatSwordAnimations {
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO1 = AnimationAccessor.of("efn:ng_greatsword_auto1");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO2 = AnimationAccessor.of("efn:ng_greatsword_auto2");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO3 = AnimationAccessor.of("efn:ng_greatsword_auto3");
}
