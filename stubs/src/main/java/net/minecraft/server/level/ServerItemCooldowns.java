// Stand-in for Minecraft (host): a server player's item cooldowns, each start and end sent to that player's client.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;

public class ServerItemCooldowns extends ItemCooldowns {
    private final ServerPlayer player;

    public ServerItemCooldowns(ServerPlayer player) { this.player = player; }

    @Override
    protected void m_6899_(Item item, int ticks) { send(item, ticks); }

    @Override
    protected void m_7432_(Item item) { send(item, 0); }

    /** The cooldown packet: the client's copy of the player takes the item's cooldown, 0 ending it. */
    private void send(Item item, int ticks) {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (local != null && local.m_20148_().equals(player.m_20148_())) local.m_36335_().m_41524_(item, ticks);
    }
}
