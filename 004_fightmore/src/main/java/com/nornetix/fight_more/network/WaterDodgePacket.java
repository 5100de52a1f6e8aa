/*
 * Empty packet sent from client to server through send. On the server the handler takes the
 * sender's Epic Fight player patch and, if it has at least 2 stamina, spends 2 stamina and plays
 * the butterfly swim animation with no transition. A sender below 2 stamina gets no effect and no
 * reply.
 */
package com.nornetix.fight_more.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import reascer.wom.gameasset.WOMAnimations;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class WaterDodgePacket {

    public WaterDodgePacket() {
    }

    /**
     * Reads nothing because encode writes nothing; the packet's arrival is the whole message.
     */
    public WaterDodgePacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            PlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
            // The threshold equals the cost, so this path never drives stamina below zero; at
            // exactly 2.0 it ends at 0.
            if (playerpatch != null && playerpatch.getStamina() >= 2.0F) {
                playerpatch.updateEntityState();

                playerpatch.setStamina(playerpatch.getStamina() - 2.0F);
                playerpatch.playAnimationSynchronized(
                        // 设置的动画
                        WOMAnimations.BIPED_SWIM_BUTTERFLY,
                        0.0F // 过渡时间
                );
                // Reset after the animation starts, following the stamina spend.
                playerpatch.resetActionTick();
            }
        });
        context.setPacketHandled(true);
    }

    public static void send() {
        // The SERVER distributor sends from the client to the server, so this is only usable on
        // the client side.
        ModNetwork.INSTANCE.send(PacketDistributor.SERVER.noArg(), new WaterDodgePacket());
    }
}
