// Stand-in for Brigadier: a node of the command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    private final Command<S> command;
    private final Predicate<S> requirement;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public abstract String getName();

    public Command<S> getCommand() { return command; }

    public Predicate<S> getRequirement() { return requirement; }

    public boolean canUse(S source) { return requirement.test(source); }

    public Collection<CommandNode<S>> getChildren() { return children; }

    public CommandNode<S> getChild(String name) {
        return children.stream().filter(c -> c.getName().equals(name)).findFirst().orElse(null);
    }

    /** Adds the child; a literal of the same name merges its children into the existing one. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = getChild(node.getName());
        if (existing != null && existing.getClass() == node.getClass()) {
            node.getChildren().forEach(existing::addChild);
            if (node.command != null) children.set(children.indexOf(existing), node);
        } else {
            children.add(node);
        }
    }

    /** Reads this node's token; returns the parsed value (null for a literal). */
    public abstract Object parse(StringReader reader) throws CommandSyntaxException;
}
