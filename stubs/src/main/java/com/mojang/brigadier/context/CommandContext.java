// Stand-in for Brigadier: the source and parsed arguments of one command run.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final Map<String, Object> arguments;

    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
    }

    public S getSource() { return source; }

    public String getInput() { return input; }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // Any value passes for a primitive class here, while Brigadier checks it against the boxed
        // type and throws on a mismatch.
        if (!clazz.isInstance(value) && !(clazz.isPrimitive() || isBoxOf(clazz, value))) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName() + ", not " + clazz);
        }
        return (V) value;
    }

    private static boolean isBoxOf(Class<?> clazz, Object value) {
        return clazz.getSimpleName().equalsIgnoreCase(value.getClass().getSimpleName());
    }
}
