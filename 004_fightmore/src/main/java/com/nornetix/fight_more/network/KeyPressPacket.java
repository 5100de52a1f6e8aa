/*
 * Carries one ModNetwork.KeyType from client to server. encode writes it and the buffer
 * constructor reads it back. On the server, handle queues KeyActionHandler.handleKeyAction for the
 * sender.
 */
package com.nornetix.fight_more.network;

import com.nornetix.fight_more.skills.KeyActionHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: which gem key the player pressed. The server runs the held gem's skill.
 */
public class KeyPressPacket {
    private final ModNetwork.KeyType keyType;

    public KeyPressPacket(ModNetwork.KeyType keyType) {
        this.keyType = keyType;
    }

    public KeyPressPacket(FriendlyByteBuf buf) {
        // Must read exactly what encode writes, so a change to either side needs the same change
        // to the other.
        this.keyType = buf.m_130066_(ModNetwork.KeyType.class);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(keyType);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The action runs inside enqueueWork, not directly in handle. When getSender returns null,
        // nothing runs.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                KeyActionHandler.handleKeyAction(keyType, player);
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
