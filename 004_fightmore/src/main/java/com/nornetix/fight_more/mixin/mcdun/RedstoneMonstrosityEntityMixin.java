/*
 * Replaces the boss's title and subtitle with fixed strings through two overwritten getters. At
 * the tail of each constructor it renames the bossEvent bar to the title's string, so both show
 * the same name.
 */
package com.nornetix.fight_more.mixin.mcdun;

import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.RedstoneMonstrosityEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 定义RedstoneMonstrosityEntity的Mixin类，用于修改目标类的行为。
 */
@Mixin(value = RedstoneMonstrosityEntity.class, remap = false)
public class RedstoneMonstrosityEntityMixin{

    @Shadow
    private ServerBossEvent bossEvent;

    /**
     * 覆写getBossTitle方法，返回自定义的Boss标题
     */
    @Overwrite
    public String getBossTitle() {
        return "红石巨兽";
    }

    /**
     * 覆写getBossSubtitle方法，返回自定义的Boss副标题
     */
    @Overwrite
    public String getBossSubtitle() {
        return "红石驱动的战争机器";
    }

    /**
     * TAIL places this after the constructor's last statement, so bossEvent must already hold the
     * bar object by then; otherwise this call fails with a null pointer.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void modifyBossName(CallbackInfo ci) {
        // 使用 Component.m_237113_() 创建新的文本组件
        Component newName = Component.m_237113_("红石巨兽");
        bossEvent.m_6456_(newName); // 调用 setName() 设置新名称
    }
}
