/*
 * Cancels Player.attack on an entity that PetOwnerUtil maps to an owner UUID, applying rules in
 * order: PetOwnerUtil's exemption, then the owner's m_6144_ bypass, then the PETPROTECTION and
 * FRIENDLYFIRE rules.
 */
package com.nornetix.fight_more.mixin;

import com.nornetix.fight_more.Fight_more;
import com.nornetix.fight_more.utils.PetOwnerUtil;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin {

    @Inject(at = @At(value = "HEAD"), method = "attack", cancellable = true)
    private void companion_attack(Entity pTarget, CallbackInfo ci) {
        Player attacker = (Player)(Object)this;
        
        // Returns when f_46443_ is set; the ServerLevel cast below depends on this check.
        if (attacker.m_9236_().f_46443_) return;
        
        UUID ownerUuid = PetOwnerUtil.getOwnerUuid(pTarget);
        // Targets with no owner UUID are never affected.
        if (ownerUuid == null) return;

        ServerLevel level = (ServerLevel) attacker.m_9236_();
        
        // 1. 满足允许主人伤害的条件时，允许伤害
        if (PetOwnerUtil.shouldAllowOwnerDamage(pTarget, attacker)) return;
        
        // 2. 主人按住 Shift 时，忽略所有宠物保护规则
        if (attacker.m_20148_().equals(ownerUuid) && attacker.m_6144_()) {
            return;
        }
        
        // 3. 宠物保护开启：攻击任何宠物都会被阻止
        if (level.m_46469_().m_46207_(Fight_more.PETPROTECTION)) {
            ci.cancel();
            return;
        }
        
        // 4. 宠物保护关闭：主人攻击自己的宠物，且未开启友伤 → 取消攻击
        if (attacker.m_20148_().equals(ownerUuid) && !level.m_46469_().m_46207_(Fight_more.FRIENDLYFIRE)) {
            ci.cancel();
        }
    }
}
