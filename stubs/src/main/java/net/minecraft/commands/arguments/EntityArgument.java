// Stand-in for Minecraft (host): a player argument: a name, or @s / @p for the one who runs the command.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    /** player. */
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    /** getPlayer: the player named, or the error a player sees when there is none. */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        ServerPlayer player = selector.equals("@s") || selector.equals("@p") ? source.m_230896_() : source.m_81377_().m_6846_().m_11255_(selector);
        if (player == null) throw new CommandSyntaxException(new LiteralMessage("No player was found"));
        return player;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        if (reader.getCursor() == start) throw new CommandSyntaxException(new LiteralMessage("Expected player"), reader.getString(), start);
        return reader.getString().substring(start, reader.getCursor());
    }
}
