// Stand-in for Epic Fight: its player event handlers: an item use starting by a patched player lasts as long as the button is held.
package yesman.epicfight.events;

import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mod.EventBusSubscriber(modid = "epicfight")
public class PlayerEvents {
    @SubscribeEvent
    public static void itemUseStartEvent(LivingEntityUseItemEvent.Start event) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(event.getEntity(), PlayerPatch.class);
        if (playerpatch != null) lambda$itemUseStartEvent$10(event, playerpatch);
    }

    /** The per-patch body, under the name Epic Fight's compiled handler has. */
    private static void lambda$itemUseStartEvent$10(LivingEntityUseItemEvent.Start event, PlayerPatch<?> playerpatch) {
        event.setDuration(72000);
    }
}
