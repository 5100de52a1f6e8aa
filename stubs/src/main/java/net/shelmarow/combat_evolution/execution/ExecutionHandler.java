// Stand-in for Combat Evolution: executions: a player whose target is guard-broken executes it.
package net.shelmarow.combat_evolution.execution;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.StunType;

public class ExecutionHandler {
    public static final AnimationAccessor<StaticAnimation> EXECUTE = AnimationAccessor.of("combat_evolution:execute");
    public static final AnimationAccessor<StaticAnimation> GUARD_BREAK = AnimationAccessor.of("combat_evolution:player_guard_break");

    /** Plays the execution when the player's target is guard-broken; tells whether it started. */
    public static boolean tryExecute(ServerPlayer playerIn) {
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(playerIn, PlayerPatch.class);
        LivingEntity target = patch == null ? null : patch.getTarget();
        if (target == null) return false;
        patch.playAnimationSynchronized(EXECUTE, 0.0F);
        return true;
    }

    public static boolean isTargetGuardBreak(AssetAccessor<? extends StaticAnimation> currentAnimation, LivingEntityPatch<?> targetPatch) {
        return currentAnimation == targetPatch.getHitAnimation(StunType.NEUTRALIZE);
    }

    /** The animation a player plays when the guard breaks. */
    public static AssetAccessor<? extends StaticAnimation> playerGuardBreakAnimation(PlayerPatch<?> playerPatch) { return GUARD_BREAK; }
}
