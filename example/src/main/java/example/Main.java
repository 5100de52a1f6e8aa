package example;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.ClientCommandHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The host's part, as single player with cheats does it: start the game with the mods on the class
 * path, join one operator player, then run each line of standard input as that player's command and
 * print what the player is told. The game runs one second (20 ticks) after each command.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        MinecraftServer server = net.minecraftforge.server.ServerLifecycleHooks.startIntegratedServer();
        ServerPlayer player = server.m_6846_().join("Dev", true);
        System.out.println("Mods loaded: " + net.minecraftforge.fml.ModLoader.get().getMods().stream()
                .map(m -> m.getClass().getSimpleName()).toList() + ". Type a command, one per line.");
        print("", player.getReceivedMessages(), 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            int chat = player.getReceivedMessages().size();
            int bar = player.getActionBarMessages().size();
            List<Component> clientChat = net.minecraft.client.Minecraft.m_91087_().f_91074_.getReceivedMessages();
            int shown = clientChat.size();
            // As the client does: its own commands first, the rest to the server.
            if (!ClientCommandHandler.runCommand(line.strip().replaceFirst("^/", ""))) server.m_129892_().m_230957_(player.m_20203_(), line.strip());
            print("", clientChat, shown);
            server.tick(20);
            print("", player.getReceivedMessages(), chat);
            print("[action bar] ", player.getActionBarMessages(), bar);
        }
    }

    private static void print(String prefix, List<Component> messages, int from) {
        for (Component message : messages.subList(from, messages.size())) System.out.println(prefix + message.getString());
    }
}
