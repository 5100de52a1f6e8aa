// Stand-in for Epic Fight: the patch of a living entity: the target it has, the stun it takes and the animations it
// plays (a hit animation puts it in the hurt state, a dodge avoids hits for half a second), each running its events when
// their time comes as the server ticks.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.damagesource.StunType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class LivingEntityPatch<T extends LivingEntity> extends HurtableEntityPatch<T> {
    private static final Map<StunType, AssetAccessor<? extends StaticAnimation>> HIT_ANIMATIONS = Map.of(StunType.SHORT, Animations.BIPED_HIT_SHORT,
            StunType.LONG, Animations.BIPED_HIT_LONG, StunType.KNOCKDOWN, Animations.BIPED_KNOCKDOWN, StunType.NEUTRALIZE, Animations.BIPED_COMMON_NEUTRALIZED);
    private final List<AssetAccessor<?>> played = new ArrayList<>();
    private AssetAccessor<?> playing;
    private int playingTicks;
    private float lastTransitionTime;
    private LivingEntity target;
    protected EntityState state = new EntityState(false);

    /** Plays the animation here and on every client that tracks the entity. */
    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTime) {
        played.add(animation);
        playing = animation;
        playingTicks = 0;
        lastTransitionTime = transitionTime;
        state = new EntityState(HIT_ANIMATIONS.containsValue(animation));
    }

    /** Host side: the animations played, in order, and the transition time of the last one. */
    public List<AssetAccessor<?>> getPlayedAnimations() { return played; }

    public float getLastTransitionTime() { return lastTransitionTime; }

    /** Host side: whether a dodge animation (the roll) plays, in the half second it avoids hits. */
    public boolean isDodging() { return playing == Animations.BIPED_ROLL_FORWARD && playingTicks < 10; }

    /** The animation of a hit of this stun type, or null for none. */
    public AssetAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType) { return HIT_ANIMATIONS.get(stunType); }

    /** Stuns the entity: its hit animation plays for the stun time; players are not stunned. */
    public boolean applyStun(StunType stunType, float stunTime) {
        cancelKnockback = true;
        AssetAccessor<? extends StaticAnimation> hitAnimation = original instanceof Player ? null : getHitAnimation(stunType);
        if (hitAnimation == null) return false;
        playAnimationSynchronized(hitAnimation, stunTime);
        return true;
    }

    /** The entity this one is locked on to or attacking, or null. */
    public LivingEntity getTarget() { return target; }

    /** Host side: the lock-on target, as the client sends it. */
    public void setTarget(LivingEntity target) { this.target = target; }

    public void updateEntityState() {}

    public Armature getArmature() { return Armatures.BIPED.get(); }

    /** Host side: a server tick: the animation playing moves on 0.05 s and runs the events whose time came. */
    public void tick() {
        float from = playingTicks * 0.05F, to = ++playingTicks * 0.05F;
        if (!(playing instanceof AnimationManager.AnimationAccessor<?> current) || current.get() == null) return;
        for (AnimationEvent.InTimeEvent event : List.copyOf(current.get().getEvents())) {
            if (event.getTime() > from + 1.0E-4F && event.getTime() <= to + 1.0E-4F) event.executeOnServer(this, current);
        }
    }
}
