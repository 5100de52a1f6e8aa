// Stand-in for Falchion: the animations the code names.
package com.nameless.falchion.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class FalchionAnimations {
    public static final AnimationAccessor<StaticAnimation> FALCHION_AUTO1 = AnimationAccessor.of("falchion:falchion_auto1");
    public static final AnimationAccessor<StaticAnimation> FALCHION_AUTO2 = AnimationAccessor.of("falchion:falchion_auto2");
    public static final AnimationAccessor<StaticAnimation> FALCHION_FORWARD = AnimationAccessor.of("falchion:falchion_forward");
}
