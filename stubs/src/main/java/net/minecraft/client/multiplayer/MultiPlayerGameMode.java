// Stand-in for Minecraft (host): the client's game mode: a right click of the local player runs on the client level first,
// then its server player's game mode does the server's half, as the packet the client sends has it done (single player).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    /** The connection is not kept: the server's half runs in this JVM. */
    public MultiPlayerGameMode(Minecraft minecraft, ClientPacketListener connection) { this.minecraft = minecraft; }

    /** useItemOn: on the client level the block's use, else the held item's use on it; then the server's half. The client's result. */
    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        InteractionResult result = ServerPlayerGameMode.useOn(player, minecraft.f_91073_, player.m_21120_(hand), hand, hit);
        ServerPlayer server = server(player);
        server.f_8941_.m_7179_(server, server.m_9236_(), server.m_21120_(hand), hand, hit);
        return result;
    }

    /** useItem: on the client level the held item's use (an item use it starts then ticks with the client); then the server's half. The client's result. */
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        InteractionResult result = ServerPlayerGameMode.use(player, minecraft.f_91073_, player.m_21120_(hand), hand);
        ServerPlayer server = server(player);
        server.f_8941_.m_6261_(server, server.m_9236_(), server.m_21120_(hand), hand);
        return result;
    }

    private static ServerPlayer server(Player player) {
        return ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(player.m_20148_());
    }
}
