// Stand-in for Epic Fight: the patch of a living entity: the animations it plays (a hit animation puts it in the hurt state), the stun it takes and the target it has.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.damagesource.StunType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class LivingEntityPatch<T extends LivingEntity> extends HurtableEntityPatch<T> {
    private static final Map<StunType, AssetAccessor<? extends StaticAnimation>> HIT_ANIMATIONS = Map.of(
            StunType.SHORT, Animations.BIPED_HIT_SHORT, StunType.LONG, Animations.BIPED_HIT_LONG, StunType.KNOCKDOWN, Animations.BIPED_KNOCKDOWN);
    private final List<AssetAccessor<?>> played = new ArrayList<>();
    private float lastTransitionTime;
    private LivingEntity target;
    protected EntityState state = new EntityState(false);

    /** Plays the animation here and on every client that tracks the entity. */
    public void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animation, float transitionTime) {
        played.add(animation);
        lastTransitionTime = transitionTime;
        state = new EntityState(HIT_ANIMATIONS.containsValue(animation));
    }

    /** Host side: the animations played, in order, and the transition time of the last one. */
    public List<AssetAccessor<?>> getPlayedAnimations() { return played; }

    public float getLastTransitionTime() { return lastTransitionTime; }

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
}
