// Stand-in for Epic Fight: its player event handlers: a weapon or blocking item that a patched player starts using is held as long as the button is.
package yesman.epicfight.events;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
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

    /** The per-patch body, under the name Epic Fight's compiled handler has: a weapon or blocking item is held up. */
    private static void lambda$itemUseStartEvent$10(LivingEntityUseItemEvent.Start event, PlayerPatch<?> playerpatch) {
        ItemStack stack = event.getItem();
        if (stack.m_41720_().m_6164_(stack) == UseAnim.BLOCK || !EpicFightCapabilities.getItemStackCapability(stack).isEmpty()) {
            event.setDuration(72000);
        }
    }
}
