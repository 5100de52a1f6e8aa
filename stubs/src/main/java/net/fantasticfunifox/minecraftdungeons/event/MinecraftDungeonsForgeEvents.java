// Stand-in for Minecraft Dungeons: its Forge event handlers: blocks cannot be broken.
package net.fantasticfunifox.minecraftdungeons.event;

import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "minecraftdungeons")
public class MinecraftDungeonsForgeEvents {
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) { event.setCanceled(true); }
}
