// Stand-in for Epic Fight (client): fired on each mod bus so mods name their item renderers.
package yesman.epicfight.api.client.forgeevent;

import com.google.gson.JsonElement;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;

import java.util.Map;
import java.util.function.Function;

public class PatchedRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterItemRenderer extends PatchedRenderersEvent {
        private final Map<ResourceLocation, Function<JsonElement, RenderItemBase>> renderers;

        public RegisterItemRenderer(Map<ResourceLocation, Function<JsonElement, RenderItemBase>> renderers) { this.renderers = renderers; }

        /** The renderer an item skin names by this id; a later registration of the id replaces an earlier one. */
        public void addItemRenderer(ResourceLocation name, Function<JsonElement, RenderItemBase> renderer) { renderers.put(name, renderer); }
    }
}
