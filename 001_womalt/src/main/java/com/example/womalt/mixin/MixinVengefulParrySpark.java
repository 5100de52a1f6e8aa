/*
 * Adds EFN parry particles to Vengeful Parry's guard handling. Just before guard calls
 * countHurtTime on the player patch, the injected method reads the guarding player's
 * has_magic_core_active flag from persistent data. When that flag is set and the damage source
 * yields an entity, it spawns a parry flash and a spark burst between the player and that entity.
 */
package com.example.womalt.mixin;

import com.hm.efn.particle.EFNParticles;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import reascer.wom.skill.guard.VengefulParry;

import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

/**
 * With remap set to false, guard and the countHurtTime descriptor are matched by the names exactly
 * as written here.
 */
@Mixin(value = VengefulParry.class, remap = false)
public class MixinVengefulParrySpark {

    // --- 注入点：伤害结算中调用 countHurtTime 的位置 ---
    @Inject(method = "guard", at = @At(value = "INVOKE", target = "Lyesman/epicfight/world/capabilities/entitypatch/player/ServerPlayerPatch;countHurtTime(F)V"))
    private void womalt$spawnEFNSparks(SkillContainer container, CapabilityItem itemCapability, TakeDamageEvent.Hurt event, float knockback, float impact, boolean shield, CallbackInfo ci) {

        // 通过格挡方的玩家补丁获取玩家及 PersistentData
        ServerPlayer player = event.getPlayerPatch().getOriginal();
        if (player == null) return;
        CompoundTag data = player.getPersistentData();

        // 只有当“魔核激活”时才发射粒子
        boolean active = data.m_128471_("has_magic_core_active");
        if (!active) {
            return;
        }

        // Both particles need a second entity to aim at, so damage whose source yields no entity
        // spawns nothing even while the core is active.
        Entity target = event.getDamageSource().m_7640_();
        if (target != null) {
            // 1. EFN 的 EFN_PARRY_FLASH_MAIN
            EFNParticles.EFN_PARRY_FLASH_MAIN.get().spawnParticleWithArgument(player.m_284548_(), HitParticleType.FRONT_OF_EYES, (p1, p2) -> new Vector3d(1.6D, 0.0D, 0.0D), player, target);

            // 2. EFN 的 ALL_SPARK
            EFNParticles.ALL_SPARK.get().spawnParticleWithArgument(player.m_284548_(), HitParticleType.FRONT_OF_EYES, HitParticleType.ZERO, player, target);
        }
    }
}
