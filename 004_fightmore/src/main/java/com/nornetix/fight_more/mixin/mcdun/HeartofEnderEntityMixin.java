/*
 * Overrides the boss's default title and subtitle with fixed strings through two overwritten
 * getters, and renames the bossEvent bar at the end of each constructor. The bar name has one
 * extra leading character compared with the title, so the bar and the default title show different
 * text.
 */
package com.nornetix.fight_more.mixin.mcdun;

import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.HeartofEnderEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HeartofEnderEntity.class, remap = false)
public class HeartofEnderEntityMixin {

    @Shadow private ServerBossEvent bossEvent; // 直接引用目标类中的私有字段

    /**
     * 覆写 getDefaultBossTitle() 方法（返回默认 Boss 标题）
     */
    @Overwrite
    public String getDefaultBossTitle() {
        return "末影之心"; // 直接返回自定义内容
    }

    /**
     * 覆写 getDefaultBossSubtitle() 方法（返回默认 Boss 副标题）
     */
    @Overwrite
    public String getDefaultBossSubtitle() {
        return "无尽虚空的化身";  // 直接返回自定义内容
    }

    /**
     * 注入到构造函数尾部，替换 bossEvent 的名称
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void modifyBossName(CallbackInfo ci) {
        // 使用 Component.m_237113_() 创建新的文本组件
        Component newName = Component.m_237113_("红末影之心");
        // Relies on the constructor having set bossEvent before this tail hook runs.
        bossEvent.m_6456_(newName); // 调用 setName() 设置新名称
    }
}
