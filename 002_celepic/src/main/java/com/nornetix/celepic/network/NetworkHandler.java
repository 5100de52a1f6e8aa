/*
 * Opens the mod's SimpleChannel and registers its single server-to-client message. register() is
 * called once from the mod constructor. Ids come from a counter, so the order of registration
 * fixes each message's id on both sides.
 */
package com.nornetix.celepic.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The celepic channel. Its only message carries a chant from the server to one player's client.
 */
public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * A peer is accepted only if its protocol string equals "1", in both directions.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("celepic", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    /**
     * Post-incremented on each registration, so the chant message gets id 0.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE.registerMessage(packetId++, ChantMessagePacket.class,
                ChantMessagePacket::encode, ChantMessagePacket::new,
                ChantMessagePacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
