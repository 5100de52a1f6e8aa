/*
 * Hooks the end of both CompanionManager auto-register methods to write ownership data into the
 * registered entity's persistent data. The data is the owner's UUID under fightmore:owner,
 * owner_damageable set false, MyHorseNoFall set true, and an m_128473_ call on isFlatBoss. For a
 * ridden mount, the vehicle must be a LivingEntity other than the player. On the first pass, the
 * mount's f_22279_ attribute is set to 1.35 times what m_21172_ reports, guarded by
 * fightmore:speed_boosted.
 */
package com.nornetix.fight_more.mixin;

import com.kuzhi.findme.server.CompanionManager;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CompanionManager.class, remap = false)
public class CompanionManagerMixin {

    @Inject(method = "autoRegisterRiddenMount", at = @At("TAIL"))
    private static void fightmore_onRiddenMountRegistered(ServerPlayer player, CallbackInfo ci) {
        Entity vehicle = player.m_20202_();
        if (vehicle instanceof LivingEntity living) {
            // This skips the case where m_20202_ returns the player itself.
            if (living == player) return;
            fight_more$markTamed(living, player);
            // увеличиваем скорость скакуна: once a mount, though this runs on every call
            if (!living.getPersistentData().m_128471_("fightmore:speed_boosted")) {
                living.getPersistentData().m_128379_("fightmore:speed_boosted", true);
                Objects.requireNonNull(living.m_21051_(Attributes.f_22279_)).m_22100_(living.m_21172_(Attributes.f_22279_) * 1.35);
            }
        }
    }

    @Inject(method = "autoRegisterTamedCompanion", at = @At("TAIL"))
    private static void fightmore_onCompanionTamed(ServerPlayer player, LivingEntity living, CallbackInfo ci) {
        fight_more$markTamed(living, player);
    }

    @Unique
    private static void fight_more$markTamed(Entity entity, ServerPlayer owner) {
        // The vehicle path never passes null, but the tamed-companion hook forwards its arguments
        // unchecked.
        if (entity == null || owner == null) return;
        CompoundTag petData = entity.getPersistentData();
        // All four entries are rewritten on every registration, so any change made to them
        // elsewhere is reset on the next call.
        petData.m_128362_("fightmore:owner", owner.m_20148_());
        petData.m_128379_("fightmore:owner_damageable", false);
        petData.m_128379_("MyHorseNoFall", true);
        petData.m_128473_("isFlatBoss");
    }
}
