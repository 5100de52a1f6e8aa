// Stand-in for Forge (client): the client's own commands, run as the local player before a line goes to the server.
package net.minecraftforge.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;

public class ClientCommandHandler {
    private static CommandDispatcher<CommandSourceStack> dispatcher;

    /** Runs the line (without its slash) when a client command takes it; false when none does. */
    public static boolean runCommand(String line) {
        if (dispatcher == null) {
            dispatcher = new CommandDispatcher<>();
            MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        }
        if (dispatcher.getRoot().getChild(line.split(" ")[0]) == null) return false;
        var player = Minecraft.m_91087_().f_91074_;
        try {
            dispatcher.execute(line, new CommandSourceStack(player, player.m_20182_(), null, 0, null));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
        return true;
    }
}
