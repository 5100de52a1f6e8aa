// Stand-in for Invincible: its extra combo keys (3 and 4) and their names, as shown in tooltips.
package com.p1nero.invincible.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public class InvincibleKeyMappings {
    public static final KeyMapping KEY3 = new KeyMapping("key.invincible.key3", 51, "key.invincible.category");
    public static final KeyMapping KEY4 = new KeyMapping("key.invincible.key4", 52, "key.invincible.category");

    public static Component getTranslatableKey3() { return Component.m_237115_("key.invincible.key3"); }

    public static Component getTranslatableKey4() { return Component.m_237115_("key.invincible.key4"); }
}
