/*
 * Turns the target's onBlockBreak handler into a no-op: the overwrite replaces its whole body, so
 * a block-break event it receives is left untouched by this handler.
 */
package com.nornetix.fight_more.mixin.mcdun;

import net.fantasticfunifox.minecraftdungeons.event.MinecraftDungeonsForgeEvents;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = MinecraftDungeonsForgeEvents.class, remap = false)
public class MinecraftDungeonsForgeEventsMixin {

    @Overwrite
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // 空方法，禁用该类中破坏方块的逻辑
    }
}
