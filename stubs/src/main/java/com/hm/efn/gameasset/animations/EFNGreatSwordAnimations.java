// Stand-in for Epic Fight: Nightfall: the greatsword animations the code names.
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNGreatSwordAnimations {
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_CHARG1MAX_SECOND = AnimationAccessor.of("efn:ng_greatsword_charg1max_second");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO3 = AnimationAccessor.of("efn:ng_greatsword_auto3");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AIRSLASH_NEW = AnimationAccessor.of("efn:ng_greatsword_airslash_new");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO1 = AnimationAccessor.of("efn:ng_greatsword_auto1");
    public static final AnimationAccessor<StaticAnimation> NG_GREATSWORD_AUTO2 = AnimationAccessor.of("efn:ng_greatsword_auto2");
}
