// Stand-in for Epic Fight: Nightfall: the Exsilium Gladius animations the code names.
package com.hm.efn.gameasset.animations;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class EFNExsiliumgladiusAnimations {
    public static final AnimationAccessor<StaticAnimation> EXSILIUMGLADIUS_AABB = AnimationAccessor.of("efn:exsiliumgladius_aabb");
}
