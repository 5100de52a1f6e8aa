// Stand-in for Minecraft (host): the player of this client.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    /** Host side: takes on its server player's game mode and inventory as the server sends them each tick: creative or not, each
     * slot whose stack differs, and the selected slot; rides the client's copy of what the server player rides (a copy made when the client has none, let go
     * once no longer ridden) or gets off; and holds the server player's curios, as Curios syncs them. */
    public void follow(Player server) {
        setCreative(server.m_7500_());
        Inventory inventory = m_150109_(), sent = server.m_150109_();
        inventory.f_35977_ = sent.f_35977_;
        for (int slot = 0; slot < sent.m_6643_(); slot++) {
            if (!ItemStack.m_41728_(sent.m_8020_(slot), inventory.m_8020_(slot))) inventory.m_6836_(slot, sent.m_8020_(slot).m_41777_());
        }
        Entity vehicle = server.m_20202_(), ridden = m_20202_(), copy = vehicle == null ? null : m_9236_().m_6815_(vehicle.m_19879_());
        if (copy == null && vehicle != null && (copy = vehicle.m_6095_().m_20615_(m_9236_())) != null) ((ClientLevel) m_9236_()).addCopy(copy, vehicle);
        if (ridden != copy) {
            m_8127_();
            if (ridden != null && !(ridden instanceof Player)) ridden.m_146870_();
            if (copy != null) m_20329_(copy);
        }
        CuriosApi.getCuriosInventory(this).ifPresent(curios -> CuriosApi.getCuriosInventory(server).ifPresent(curios::follow));
    }
}
