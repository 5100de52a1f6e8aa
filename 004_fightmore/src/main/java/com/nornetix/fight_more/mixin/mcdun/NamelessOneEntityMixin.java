/*
 * Gives the boss fixed default title and subtitle strings through two overwritten getters that
 * every caller now sees. It also sets the bossEvent bar's name at the end of each constructor to
 * the same string as the title.
 */
package com.nornetix.fight_more.mixin.mcdun;

import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.NamelessOneEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = NamelessOneEntity.class, remap = false)
public class NamelessOneEntityMixin {

    @Shadow private ServerBossEvent bossEvent; // 直接引用目标类中的私有字段

    /**
     * 覆写 getDefaultBossTitle() 方法（返回默认 Boss 标题）
     */
    @Overwrite
    public String getDefaultBossTitle() {
        return "无名者"; // 直接返回自定义内容
    }

    /**
     * 覆写 getDefaultBossSubtitle() 方法（返回默认 Boss 副标题）
     */
    @Overwrite
    public String getDefaultBossSubtitle() {
        return "无名王国的被遗忘统治者";  // 直接返回自定义内容
    }

    /**
     * 注入到构造函数尾部，替换 bossEvent 的名称
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void modifyBossName(CallbackInfo ci) {
        // 使用 Component.m_237113_() 创建新的文本组件
        Component newName = Component.m_237113_("无名者");
        // The constructor must have assigned bossEvent before this tail hook runs; otherwise this
        // call hits a null field.
        bossEvent.m_6456_(newName); // 调用 setName() 设置新名称
    }
}
