// Stand-in for Forge (client): fired on each mod bus so mods add layers to the entity renderers.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

import java.util.Map;

public class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, PlayerRenderer> skins;

        public AddLayers(Map<String, PlayerRenderer> skins) { this.skins = skins; }

        /** The player renderer of a skin model ("default", "slim"), or null. */
        public PlayerRenderer getSkin(String name) { return skins.get(name); }
    }
}
