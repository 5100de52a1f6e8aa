// Stand-in for Avalon: an attack animation with its own speed and damage scaling.
package com.merlin204.avalon.epicfight.animations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.model.Armature;

import java.util.function.Supplier;

public class AvalonAttackAnimation extends AttackAnimation {
    public AvalonAttackAnimation(float transitionTime, AnimationManager.AnimationAccessor<?> accessor, Supplier<? extends Armature> armature, float speed, float damage, Phase... phases) {
        super(transitionTime, accessor, armature, phases);
    }
}
