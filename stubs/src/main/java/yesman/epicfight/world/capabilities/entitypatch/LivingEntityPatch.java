// Stand-in for Epic Fight: the patch of a living entity: the target it has and the animations it plays,
// each running its events when their time comes as the server ticks.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntityPatch<T extends LivingEntity> extends HurtableEntityPatch<T> {
    private final List<AnimationManager.AnimationAccessor<?>> played = new ArrayList<>();
    private AnimationManager.AnimationAccessor<?> playing;
    private int playingTicks;
    private LivingEntity target;

    /** Plays the animation here and on every client that tracks the entity. */
    public void playAnimationSynchronized(AnimationManager.AnimationAccessor<?> animation, float transitionTime) {
        played.add(animation);
        playing = animation;
        playingTicks = 0;
    }

    /** Host side: the animations played, in order. */
    public List<AnimationManager.AnimationAccessor<?>> getPlayedAnimations() { return played; }

    /** The entity this one is locked on to or attacking, or null. */
    public LivingEntity getTarget() { return target; }

    /** Host side: the lock-on target, as the client sends it. */
    public void setTarget(LivingEntity target) { this.target = target; }

    /** The animation played when hit with the stun: the neutralized one for NEUTRALIZE, none for the others. */
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType) {
        return stunType == StunType.NEUTRALIZE ? Animations.BIPED_COMMON_NEUTRALIZED : null;
    }

    public void updateEntityState() {}

    public Armature getArmature() { return Armatures.BIPED.get(); }

    /** Host side: a server tick: the animation playing moves on 0.05 s and runs the events whose time came. */
    public void tick() {
        AnimationManager.AnimationAccessor<?> current = playing;
        if (current == null || current.get() == null) return;
        float from = playingTicks * 0.05F, to = ++playingTicks * 0.05F;
        for (AnimationEvent.InTimeEvent event : List.copyOf(current.get().getEvents())) {
            if (event.getTime() > from + 1.0E-4F && event.getTime() <= to + 1.0E-4F) event.executeOnServer(this, current);
        }
    }
}
