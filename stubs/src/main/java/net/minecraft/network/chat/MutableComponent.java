// Stand-in for Minecraft (host): a chat text with siblings and a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Object> args;
    private final List<Component> siblings = new ArrayList<>();
    private final Set<ChatFormatting> formats = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String text, String key, List<Object> args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /** The translation key, or null for literal text. */
    public String getKey() { return key; }

    public List<Object> getArgs() { return args; }

    public Set<ChatFormatting> getFormats() { return formats; }

    /** append. */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** append (literal). */
    public MutableComponent m_130946_(String sibling) {
        return m_7220_(Component.m_237113_(sibling));
    }

    /** withStyle. */
    public MutableComponent m_130940_(ChatFormatting format) {
        // Formats only accumulate: a second colour joins the first and RESET clears nothing, where
        // Minecraft's style keeps one colour and RESET empties it.
        formats.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting f : formats) m_130940_(f);
        return this;
    }

    /** setStyle: its colour and boldness join the formats. */
    public MutableComponent m_130948_(Style style) {
        // Adds to the formats instead of replacing them, as Minecraft's setStyle does.
        if (style.color() != null) formats.add(style.color());
        if (style.bold()) formats.add(ChatFormatting.BOLD);
        return this;
    }

    @Override
    public List<Component> m_7360_() { return siblings; }

    @Override
    public String getString() {
        String own = text != null ? text : args.isEmpty() ? key
                : key + args.stream().map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).collect(Collectors.joining(", ", "[", "]"));
        return own + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }

    @Override
    public String toString() { return getString(); }
}
