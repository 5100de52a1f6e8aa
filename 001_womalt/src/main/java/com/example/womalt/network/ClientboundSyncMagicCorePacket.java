/*
 * Carries one entity's magic-core flag from server to client, encoded as an int entity id followed
 * by a boolean. The buffer constructor must read the fields in the same order that toBytes writes
 * them. On receipt, handle queues a task that finds the entity in the client level and stores the
 * flag under has_magic_core_active.
 */
package com.example.womalt.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundSyncMagicCorePacket {
    private final int entityId;
    private final boolean active;

    public ClientboundSyncMagicCorePacket(int entityId, boolean active) {
        this.entityId = entityId;
        this.active = active;
    }

    public ClientboundSyncMagicCorePacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.active = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeBoolean(this.active);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            Player player = (Player) Minecraft.m_91087_().f_91073_.m_6815_(this.entityId);
            // If no entity with that id is found, the update is dropped.
            if (player != null) {
                // 将状态写入客户端玩家的 PersistentData
                player.getPersistentData().m_128379_("has_magic_core_active", this.active);
            }
        });
        // Returns true at once, while the flag itself is written later, when the queued task runs.
        return true;
    }
}
