package com.nornetix.fight_more.mixin.mcdun;

import net.fantasticfunifox.minecraftdungeons.portal.EndPortalLoopController;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * 禁用EndPortalLoopController的世界 tick 事件逻辑
 * 不注入任何代码，直接让原方法失效
 */
@Mixin(value = EndPortalLoopController.class, remap = false)
public class EndPortalLoopControllerMixin {

    /**
     * 覆盖整个方法，使其不执行任何操作
     * 此方法将完全替换原方法的实现
     */
    @Overwrite
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // 空方法，不执行任何逻辑
    }
}
