/*
 * On the server, adds EFN particles at the moment ParryingSkill marks an attack as parried. The
 * injection sits right after setParried(true) inside guard. It reads the parrying player's
 * persistent has_magic_core_active flag. When the flag is set and the damage source has an entity,
 * it spawns a main parry flash and a spark burst in front of that player's eyes. The guard method
 * itself is never cancelled or altered.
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

import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.guard.ParryingSkill;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

/**
 * 实体技能代码的 Mixin：负责【生成】弹反时的闪光粒子。
 * 目标类：ParryingSkill
 */
@Mixin(value = ParryingSkill.class, remap = false) // 明确指向类路径
public class MixinParryingSkillSpark {

    /**
     * 在 guard 方法中 setParried(true) 之后注入，即弹反发生的时刻。
     */
    @Inject(method = "guard", 
            at = @At(	
                value = "INVOKE", 
                target = "Lyesman/epicfight/world/entity/eventlistener/TakeDamageEvent$Attack;setParried(Z)V",
                shift = At.Shift.AFTER
            ))
    private void womalt$spawnEFNSparksOnParry(SkillContainer container, CapabilityItem itemCapability, TakeDamageEvent.Attack event, float knockback, float impact, boolean advanced, CallbackInfo ci) {
        // 获取触发技能的服务端玩家
        ServerPlayer serverPlayer = event.getPlayerPatch().getOriginal();
        // If the patch has no entity, nothing is spawned and the original guard logic continues.
        if (serverPlayer == null) return;

        // 检查玩家是否激活了魔纹核心
        CompoundTag playerData = serverPlayer.getPersistentData();
        boolean isActive = playerData.m_128471_("has_magic_core_active");

        // 如果没有激活核心，则不生成 EFN 的火花
        if (!isActive) return;

        // Both spawn calls take this entity as their second entity argument. When it is null,
        // neither spawn runs.
        Entity offender = event.getDamageSource().m_7639_();
        
        // The flash's argument provider ignores both entities and always yields (1.6, 0, 0),
        // whereas the spark burst uses HitParticleType.ZERO.
        if (offender != null) {
            // 生成 EFN 的主弹反闪光 (在眼前)
            EFNParticles.EFN_PARRY_FLASH_MAIN.get()
                    .spawnParticleWithArgument(serverPlayer.m_284548_(), HitParticleType.FRONT_OF_EYES, 
                            (player, target) -> new Vector3d(1.6D, 0.0D, 0.0D), serverPlayer, offender);
            
            // 生成 EFN 的背景溅射火花
            EFNParticles.ALL_SPARK.get()
                    .spawnParticleWithArgument(serverPlayer.m_284548_(), HitParticleType.FRONT_OF_EYES, 
                            HitParticleType.ZERO, serverPlayer, offender);
        }
    }
}
