/*
 * Cancels YetiEntity.tick on a ServerLevel whenever m_46749_ returns false for the yeti's
 * m_20183_() position; on any other Level the tick always runs.
 */
package com.nornetix.fight_more.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.unusual.block_factorys_bosses.entity.boss.yeti.YetiEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(YetiEntity.class)
public abstract class YetiEntityTickMixin extends Entity {

    /**
     * Present only so the class compiles against Entity's constructor; Mixin merges the methods
     * into YetiEntity rather than constructing this class.
     */
    public YetiEntityTickMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void onYetiTickHead(CallbackInfo ci) {
        Level level = this.m_9236_();
        if (level instanceof ServerLevel serverLevel) {
            if (!serverLevel.m_46749_(this.m_20183_())) {
                ci.cancel();
            }
        }
    }
}
