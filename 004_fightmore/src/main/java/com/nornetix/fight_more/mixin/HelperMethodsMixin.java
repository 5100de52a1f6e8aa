/*
 * Cancels two Simply Swords targeting helpers at their start when the entity is a player whose
 * Epic Fight PlayerPatch holds a target, and returns that target instead of searching.
 * findClosestTarget returns it wrapped in an Optional with no distance check. getTargetedEntity
 * returns it only within range. In every other case, including a missing patch, the original
 * search runs.
 */
package com.nornetix.fight_more.mixin;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.sweenus.simplyswords.util.HelperMethods;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mixin(value = HelperMethods.class, remap = false)
public class HelperMethodsMixin {

    @Inject(method = "findClosestTarget", at = @At("HEAD"), cancellable = true)
    private static void findClosestTarget(LivingEntity livingEntity, double maxDistance, double width,
                                          CallbackInfoReturnable<Optional<LivingEntity>> cir) {
        if (livingEntity instanceof Player player) {
            PlayerPatch playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
            if (playerPatch != null) {
                LivingEntity lockedTarget = playerPatch.getTarget();
                // maxDistance and width are not consulted, so a locked target at any distance is
                // returned.
                if (lockedTarget != null) {
                    cir.setReturnValue(Optional.of(lockedTarget));
                }
            }
        }
    }

    @Inject(method = "getTargetedEntity", at = @At("HEAD"), cancellable = true)
    private static void getTargetedEntity(Entity user, int range, CallbackInfoReturnable<Entity> cir) {
        if (user instanceof Player player) {
            PlayerPatch playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
            if (playerPatch != null && playerPatch.getTarget() != null) {
                LivingEntity target = playerPatch.getTarget();
                // The value is compared with range squared. With range 10, a result of 100 returns
                // the target, while 101 falls through to the original search.
                if (player.m_20280_(target) <= range * range) {
                    cir.setReturnValue(target);
                }
            }
        }
    }
}
