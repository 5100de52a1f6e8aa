// Stand-in for Epic Fight: the patch of a living entity: the animations it plays and the target it has.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Armatures;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntityPatch<T extends LivingEntity> extends HurtableEntityPatch<T> {
    private final List<AnimationManager.AnimationAccessor<?>> played = new ArrayList<>();
    private LivingEntity target;

    /** Plays the animation here and on every client that tracks the entity. */
    public void playAnimationSynchronized(AnimationManager.AnimationAccessor<?> animation, float transitionTime) { played.add(animation); }

    /** Host side: the animations played, in order. */
    public List<AnimationManager.AnimationAccessor<?>> getPlayedAnimations() { return played; }

    /** The entity this one is locked on to or attacking, or null. */
    public LivingEntity getTarget() { return target; }

    /** Host side: the lock-on target, as the client sends it. */
    public void setTarget(LivingEntity target) { this.target = target; }

    public void updateEntityState() {}

    public Armature getArmature() { return Armatures.BIPED.get(); }
}
