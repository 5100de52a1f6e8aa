// Stand-in for Epic Fight: Nightfall: its play speed rule for tachi attacks.
package com.hm.efn.gameasset;

import yesman.epicfight.api.animation.property.AnimationProperty;

public class EFNAnimations {
    /** The attack plays at most at speed 1.5. */
    public static final AnimationProperty.PlaySpeedModifier ATTACK_SPEED_CAP_TACHI = (self, entitypatch, speed, prev, elapsed) -> Math.min(speed, 1.5F);
}
