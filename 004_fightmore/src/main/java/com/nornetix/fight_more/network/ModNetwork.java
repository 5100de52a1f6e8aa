/*
 * Creates the mod's single Forge SimpleChannel, fight_more:key_actions, and registers each message
 * type on it with an encoder, a factory that reads from the buffer, and a handler. register takes
 * discriminators from the static counter packetId in call order. Client and server must each run
 * it once before any packet is sent, and the order of the registerMessage calls fixes each
 * packet's id on the wire.
 */
package com.nornetix.fight_more.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    /**
     * Both acceptance predicates compare against this string, so client and server only connect on
     * the channel when their versions are equal.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("fight_more", "key_actions"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Worked ids: KeyPressPacket gets 0, the four particle packets get 1 to 4, WaterDodgePacket 5,
     * WaterDivePacket 6, DiveThrustPacket 7, SetCameraRotationPacket 8 and
     * CutsceneResistancePacket 9.
     */
    private static int packetId = 0;

    public static void register() {
        // Instance handle(ctx) methods fit the handler slot because the method reference binds the
        // message as the first argument, the same shape as a static handle(pkt, ctx).
        INSTANCE.registerMessage(packetId++, KeyPressPacket.class,
                KeyPressPacket::encode,
                KeyPressPacket::new,
                KeyPressPacket::handle);

        // 服务端发到客户端：粒子
        INSTANCE.registerMessage(packetId++, PacketEarthQuakeParticles.class,
                PacketEarthQuakeParticles::encode,
                PacketEarthQuakeParticles::new,
                PacketEarthQuakeParticles::handle);

        INSTANCE.registerMessage(packetId++, PacketMassEffectParticles.class,
                PacketMassEffectParticles::encode,
                PacketMassEffectParticles::new,
                PacketMassEffectParticles::handle);

        INSTANCE.registerMessage(packetId++, PacketSimpleRingParticles.class,
                PacketSimpleRingParticles::encode,
                PacketSimpleRingParticles::new,
                PacketSimpleRingParticles::handle);

        INSTANCE.registerMessage(packetId++, PacketAnchorLightningParticles.class,
                PacketAnchorLightningParticles::encode,
                PacketAnchorLightningParticles::new,
                PacketAnchorLightningParticles::handle);

        INSTANCE.registerMessage(packetId++, WaterDodgePacket.class,
                WaterDodgePacket::encode,
                WaterDodgePacket::new,
                WaterDodgePacket::handle);

        // WaterDivePacket, DiveThrustPacket and CutsceneResistancePacket pass a static decode as
        // the factory, while the others pass their FriendlyByteBuf constructor.
        INSTANCE.registerMessage(packetId++, WaterDivePacket.class,
                WaterDivePacket::encode,
                WaterDivePacket::decode,
                WaterDivePacket::handle);

        INSTANCE.registerMessage(packetId++, DiveThrustPacket.class,
                DiveThrustPacket::encode,
                DiveThrustPacket::decode,
                DiveThrustPacket::handle);

        INSTANCE.registerMessage(packetId++, SetCameraRotationPacket.class,
                SetCameraRotationPacket::encode,
                SetCameraRotationPacket::new,
                SetCameraRotationPacket::handle);

        INSTANCE.registerMessage(packetId++, CutsceneResistancePacket.class,
                CutsceneResistancePacket::encode,
                CutsceneResistancePacket::decode,
                CutsceneResistancePacket::handle);
    }

    /**
     * 枚举：记录客户端按下的按键类型
     */
    public enum KeyType {
        KEY_A,
        KEY_B,
    }
}
