// Stand-in for Weapons of Minecraft: an attack animation of several phases.
package reascer.wom.animation.attacks;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.model.Armature;

import java.util.function.Supplier;

public class BasicMultipleAttackAnimation extends AttackAnimation {
    public BasicMultipleAttackAnimation(float transitionTime, AnimationManager.AnimationAccessor<?> accessor, Supplier<? extends Armature> armature, Phase... phases) {
        super(transitionTime, accessor, armature, phases);
    }
}
