// Stand-in for Invincible: its extra combo keys (3 and 4) and their names, as shown in tooltips. At the end of each
// client tick, each click of key 1 (Epic Fight's attack key), 3 or 4 is sent to the server.
package com.p1nero.invincible.client;

import com.p1nero.invincible.Invincible;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.client.input.EpicFightKeyMappings;

@Mod.EventBusSubscriber(modid = "invincible", value = Dist.CLIENT)
public class InvincibleKeyMappings {
    public static final KeyMapping KEY3 = new KeyMapping("key.invincible.key3", 51, "key.invincible.category");
    public static final KeyMapping KEY4 = new KeyMapping("key.invincible.key4", 52, "key.invincible.category");

    public static Component getTranslatableKey3() { return Component.m_237115_("key.invincible.key3"); }

    public static Component getTranslatableKey4() { return Component.m_237115_("key.invincible.key4"); }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        send(1, EpicFightKeyMappings.ATTACK);
        send(3, KEY3);
        send(4, KEY4);
    }

    private static void send(int key, KeyMapping mapping) {
        while (mapping.m_90859_()) Invincible.CHANNEL.sendToServer(new Invincible.KeyPressed(key));
    }
}
