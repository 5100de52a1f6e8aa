// Stand-in for Minecraft (host): another player as this client sees it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;

public class RemotePlayer extends Player {
    public RemotePlayer(ClientLevel level, String name) {
        super(level, name);
    }

    /** Host side: follows its server player as the server sends it each tick: where it is and looks, each stack it holds or wears that differs, and its curios. */
    public void follow(Player server) {
        m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), server.m_146909_());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!ItemStack.m_41728_(server.m_6844_(slot), m_6844_(slot))) m_8061_(slot, server.m_6844_(slot).m_41777_());
        }
        CuriosApi.getCuriosInventory(this).ifPresent(curios -> CuriosApi.getCuriosInventory(server).ifPresent(curios::follow));
    }
}
