// Stand-in for Epic Fight: Nightfall: the tachi animations the code names.
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNTachiAnimations {
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AIRSLASH = AnimationAccessor.of("efn:nf_tachi_airslash");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_DASH = AnimationAccessor.of("efn:nf_tachi_dash");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO1 = AnimationAccessor.of("efn:nf_tachi_auto1");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO2 = AnimationAccessor.of("efn:nf_tachi_auto2");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO3 = AnimationAccessor.of("efn:nf_tachi_auto3");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO4 = AnimationAccessor.of("efn:nf_tachi_auto4");
    public static final AnimationAccessor<StaticAnimation> NF_TACHI_AUTO5 = AnimationAccessor.of("efn:nf_tachi_auto5");
}
