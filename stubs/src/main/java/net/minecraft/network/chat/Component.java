// Stand-in for Minecraft (host): chat text; translatable text keeps its key and renders as key plus arguments.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import java.util.List;

public interface Component extends Message {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, List.of());
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, List.of());
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, List.of(args));
    }

    /** empty. */
    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    String getString();

    List<Component> m_7360_();
}
