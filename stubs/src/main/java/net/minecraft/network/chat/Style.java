// Stand-in for Minecraft (host): the look of a chat text: bold and colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(boolean bold, ChatFormatting color) {
    public static final Style f_131099_ = new Style(false, null);

    /** withBold. */
    public Style m_131136_(Boolean value) { return new Style(value, color); }

    /** withColor. */
    public Style m_131140_(ChatFormatting value) { return new Style(bold, value); }
}
