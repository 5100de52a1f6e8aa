// Stand-in for Epic Fight: an animation with attack phases.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;

import java.util.List;
import java.util.function.Supplier;

public class AttackAnimation extends StaticAnimation {
    public final List<Phase> phases;

    public AttackAnimation(float transitionTime, AnimationManager.AnimationAccessor<?> accessor, Supplier<? extends Armature> armature, Phase... phases) {
        super(transitionTime, false, accessor, armature);
        this.phases = List.of(phases);
    }

    /** One phase: anticipation, pre-delay, contact and recovery times, hitting with the collider at the joint. */
    public AttackAnimation(float transitionTime, float antic, float preDelay, float contact, float recovery, Collider collider, Joint joint,
                           AnimationManager.AnimationAccessor<?> accessor, Supplier<? extends Armature> armature) {
        this(transitionTime, accessor, armature, new Phase(0.0F, antic, preDelay, contact, recovery, joint, collider));
    }

    /** One hit window: start, anticipation, pre-delay, contact, recovery; the joint and collider it hits with. */
    public static class Phase {
        public final float start, antic, preDelay, contact, recovery;
        public final Joint joint;
        public final Collider collider;

        public Phase(float start, float antic, float preDelay, float contact, float recovery, Joint joint, Collider collider) {
            this.start = start;
            this.antic = antic;
            this.preDelay = preDelay;
            this.contact = contact;
            this.recovery = recovery;
            this.joint = joint;
            this.collider = collider;
        }
    }
}
