// Stand-in for Brigadier: holds the command tree, parses a line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Walks the tree one token at a time and runs the final node's command, with no redirects or
 * forks.
 */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        CommandSyntaxException lastError = null;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.peek() != ' ') throw error("Expected whitespace to end one argument, but found trailing data", input, reader.getCursor());
                reader.skip();
            }
            int start = reader.getCursor();
            CommandNode<S> next = null;
            lastError = null;
            // The first usable child that parses wins, in the order the children were added,
            // unlike Brigadier, which prefers a literal matching the word and otherwise weighs
            // every argument's parse.
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                reader.setCursor(start);
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw error("Expected whitespace to end one argument, but found trailing data", input, reader.getCursor());
                    }
                    if (value != null) arguments.put(child.getName(), value);
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    if (!(child instanceof LiteralCommandNode<?>)) lastError = e;
                }
            }
            if (next == null) {
                if (lastError != null) throw lastError;
                throw error(node == root ? "Unknown command" : "Incorrect argument for command", input, start);
            }
            node = next;
        }
        if (node.getCommand() == null) throw error("Unknown or incomplete command", input, reader.getCursor());
        return node.getCommand().run(new CommandContext<>(source, input, arguments));
    }

    private static CommandSyntaxException error(String message, String input, int cursor) {
        return new CommandSyntaxException(new LiteralMessage(message), input, cursor);
    }
}
