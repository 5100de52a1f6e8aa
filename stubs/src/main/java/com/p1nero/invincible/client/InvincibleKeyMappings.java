// Stand-in for Invincible: the names of its extra combo keys, as shown in tooltips.
package com.p1nero.invincible.client;

import net.minecraft.network.chat.Component;

public class InvincibleKeyMappings {
    public static Component getTranslatableKey3() { return Component.m_237115_("key.invincible.key3"); }

    public static Component getTranslatableKey4() { return Component.m_237115_("key.invincible.key4"); }
}
