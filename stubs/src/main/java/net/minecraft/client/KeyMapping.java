// Stand-in for Minecraft (client): a key binding: its name, key, category and whether it is down.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int keyCode;
    private final String category;
    private boolean down;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** isDown. */
    public boolean m_90857_() { return down; }

    /** setDown. */
    public void m_7249_(boolean value) { down = value; }
}
