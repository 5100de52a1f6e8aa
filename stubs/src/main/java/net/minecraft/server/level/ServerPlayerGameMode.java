// Stand-in for Minecraft (host): how a player on the server breaks blocks; Forge's break event may keep the block.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) { this.f_9245_ = player; }

    /** destroyBlock: the block goes unless the break event is cancelled. */
    public boolean m_9280_(BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(f_9245_.m_9236_(), pos, f_9245_))) return false;
        return f_9245_.m_9236_().m_46961_(pos, !f_9245_.m_7500_());
    }
}
