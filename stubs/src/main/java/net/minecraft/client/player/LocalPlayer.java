// Stand-in for Minecraft (host): the player of this client.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    /** Host side: takes on its server player's inventory as the server sends it each tick: each slot whose stack differs, and the selected slot. */
    public void follow(Player server) {
        Inventory inventory = m_150109_(), sent = server.m_150109_();
        inventory.f_35977_ = sent.f_35977_;
        for (int slot = 0; slot < sent.m_6643_(); slot++) {
            if (!ItemStack.m_41728_(sent.m_8020_(slot), inventory.m_8020_(slot))) inventory.m_6836_(slot, sent.m_8020_(slot).m_41777_());
        }
    }
}
