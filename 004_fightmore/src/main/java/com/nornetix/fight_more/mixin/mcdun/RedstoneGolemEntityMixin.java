/*
 * Renames the boss bar only: a hook appended to the end of each constructor replaces the name on
 * the shadowed bossEvent with a fixed string. No title or subtitle getter is touched here.
 */
package com.nornetix.fight_more.mixin.mcdun;

import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.RedstoneGolemEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = RedstoneGolemEntity.class, remap = false)
public abstract class RedstoneGolemEntityMixin {

    // 直接引用目标类中的字段
    @Shadow private ServerBossEvent bossEvent;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void modifyBossName(CallbackInfo ci) {
        // 使用 Component.m_237113_() 创建新的文本组件
        Component newName = Component.m_237113_("红石傀儡");
        // Needs bossEvent assigned by the constructor before this runs.
        bossEvent.m_6456_(newName); // 调用 setName() 设置新名称
    }
}
