/*
 * Declares one client key mapping that toggles the back-weapon display, and registers it when the
 * mod bus fires key-mapping registration. ClientKeyHandler reads its clicks.
 */
package com.nornetix.fight_more.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "fight_more", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindings {
    /**
     * The mapping is bound to B by default under the mod's own controls category. Its name and
     * category are translation keys.
     */
    public static final KeyMapping TOGGLE_BACK_RENDER = new KeyMapping(
            "key.fight_more.toggle_back_render",
            GLFW.GLFW_KEY_B,
            "key.categories.fight_more"
    );
    @SubscribeEvent
    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_BACK_RENDER);
    }

}
