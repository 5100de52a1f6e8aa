// Stand-in for Epic Fight X: the animations the code names.
package com.asanginxst.epicfightx.gameassets.animations;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimationsX {
    public static final AnimationAccessor<StaticAnimation> DAGGER_DASH = AnimationAccessor.of("epicfightx:dagger_dash");
}
