/*
 * Replaces LivingEntityPatch.applyStun. It zeroes three fields and m_20334_ on the wrapped entity,
 * sets cancelKnockback, adjusts the stun for players, and then plays the hit animation that
 * getHitAnimation picks for the stun type. The return value tells the caller whether an animation
 * was played.
 */
package com.nornetix.fight_more.mixin.epicfight;

import com.nornetix.fight_more.Fight_more;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.HurtableEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;

@Mixin(value = LivingEntityPatch.class, remap = false)
public abstract class LivingEntityPatchMixin<T extends LivingEntity> extends HurtableEntityPatch<T> {

    @Shadow
    public abstract AssetAccessor<? extends StaticAnimation> getHitAnimation(StunType stunType);

    @Shadow
    public abstract void playAnimationSynchronized(AssetAccessor<? extends StaticAnimation> animationAccessor, float transitionTime);

    /**
     * @reason Allow playing stun animations for players; reduce stun duration for players
     */
    @Overwrite
    public boolean applyStun(StunType stunType, float stunTime) {
        // These resets and cancelKnockback apply to every entity, before any player check, and
        // even when no animation is found.
        original.f_20900_ = 0;
        original.f_20901_ = 0;
        original.f_20902_ = 0;
        original.m_20334_(0, 0, 0);
        cancelKnockback = true;

        // Apply player-specific adjustments
        if (original instanceof Player) {
            // Reduce stun duration by half
            stunTime *= 0.5f;
            // No stun when the gamerule is enabled or the player has stun immunity
            if (original.m_9236_().m_46469_().m_46207_(Fight_more.EPICFIGHTNOSTUN)||original.m_21023_(EpicFightMobEffects.STUN_IMMUNITY.get())) {
                // NONE is still passed to getHitAnimation; if that returns null, the method
                // returns false.
                stunType = StunType.NONE;
            }
        }

        AssetAccessor<? extends StaticAnimation> hitAnimation = this.getHitAnimation(stunType);

        if (hitAnimation != null) {
            // Stun types with a fixed stun time play with a transition time of 0, ignoring
            // stunTime.
            this.playAnimationSynchronized(hitAnimation, stunType.hasFixedStunTime() ? 0 : stunTime);
            return true;
        } else {
            return false;
        }
    }
}
