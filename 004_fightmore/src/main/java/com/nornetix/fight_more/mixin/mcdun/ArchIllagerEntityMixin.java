/*
 * Replaces the boss's display text. The two overwritten getters return fixed strings to every
 * caller, and a hook appended to the end of each constructor renames the shadowed bossEvent bar.
 * The bar name is the same string as the title, so the bar and the title show the same text.
 */
package com.nornetix.fight_more.mixin.mcdun;

import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.ArchIllagerEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ArchIllagerEntity.class, remap = false)
public class ArchIllagerEntityMixin {

    @Shadow private ServerBossEvent bossEvent; // 直接引用目标类中的私有字段

    /**
     * 覆写 getBossTitle() 方法（返回 Boss 标题）
     */
    @Overwrite
    public String getBossTitle() {
        return "奇厄教主"; // 直接返回自定义内容
    }

    /**
     * 覆写 getBossSubtitle() 方法（返回 Boss 副标题）
     */
    @Overwrite
    public String getBossSubtitle() {
        return "灾厄帝国的君主";  // 直接返回自定义内容
    }

    /**
     * 注入到构造函数尾部，替换 bossEvent 的名称
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void modifyBossName(CallbackInfo ci) {
        // 使用 Component.m_237113_() 创建新的文本组件
        Component newName = Component.m_237113_("奇厄教主");
        // Runs after the target constructor body, so it relies on that body having already
        // assigned bossEvent; a null field at this point would throw.
        bossEvent.m_6456_(newName); // 调用 setName() 设置新名称
    }
}
