/*
 * Replaces ArborixEntity's damage handler so that each hit either goes on to the TamableAnimal
 * handler or is diverted. A player attacker passes through when PetOwnerUtil finds an owner and
 * either allows owner damage, or the attacker's m_20148_ equals that owner while m_6144_ is true.
 * The f_286979_ damage type passes too, as does any hit on an entity whose m_21824_ is false.
 * Every other hit returns false when the level's f_46443_ is true.
 */
package com.nornetix.fight_more.mixin;

import com.nornetix.fight_more.utils.PetOwnerUtil;

import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.saksolm.monsterexpansion.entity.custom.ArborixEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ArborixEntity.class)
public abstract class ArborixEntityMixin extends TamableAnimal implements PlayerRideable {

    protected ArborixEntityMixin(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Mixin binds this to the target class's own absorbDamage, and remap = false makes it look the
     * method up under exactly this name.
     */
    @Shadow(remap = false)
    public abstract boolean absorbDamage(float value, DamageSource damageSource);

    /**
     * @reason owner protection
     */
    @Overwrite
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // 允许所有者对自己的宠物造成伤害
        if (pSource.m_7639_() instanceof Player attacker) {
            UUID ownerUuid = PetOwnerUtil.getOwnerUuid(this);
            if (ownerUuid != null) {
                if (PetOwnerUtil.shouldAllowOwnerDamage(this, attacker)) {
                    return super.m_6469_(pSource, pAmount);
                }
                // 所有者潜行时也允许攻击
                if (attacker.m_20148_().equals(ownerUuid) && attacker.m_6144_()) {
                    return super.m_6469_(pSource, pAmount);
                }
            }
        }
        // 保留 /kill 命令
        if (pSource.m_276093_(DamageTypes.f_286979_)) {
            return super.m_6469_(pSource, pAmount);
        }
        if (!this.m_21824_()) {
            return super.m_6469_(pSource, pAmount);
        }
        if (this.m_9236_().f_46443_) {
            return false;
        }
        // Only reached where f_46443_ is false. m_6053_ is called with zero, and only an f_268566_
        // source is passed to absorbDamage and returns true; a source of any other type returns
        // false without calling it.
        this.m_6053_(0.0F);
        boolean hurt = pSource.m_276093_(DamageTypes.f_268566_);
        if (hurt) {
            this.absorbDamage(pAmount, pSource);
        }

        return hurt;
    }
}
