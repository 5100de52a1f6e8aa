// Stand-in for Minecraft (client): a key binding: its name, key and category, whether it is down and the clicks not yet consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final InputConstants.Key key;
    private final String category;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(keyCode);
        this.category = category;
    }

    /** getName. */
    public String m_90860_() { return name; }

    /** getCategory. */
    public String m_90858_() { return category; }

    /** Forge: the key bound. */
    public InputConstants.Key getKey() { return key; }

    /** isDown. */
    public boolean m_90857_() { return down; }

    /** consumeClick. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** setDown: a press counts one click. */
    public void m_7249_(boolean value) {
        if (value && !down) clickCount++;
        down = value;
    }
}
