// Stand-in for Minecraft Dungeons: the end-portal loop: each level tick, a player standing in an end
// portal is sent back up above it.
package net.fantasticfunifox.minecraftdungeons.portal;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "minecraftdungeons")
public class EndPortalLoopController {
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        for (Player player : event.level.m_6907_()) {
            if (event.level.m_8055_(player.m_20183_()).m_60713_(Blocks.f_50257_)) player.m_6034_(player.m_20185_(), player.m_20186_() + 10, player.m_20189_());
        }
    }
}
