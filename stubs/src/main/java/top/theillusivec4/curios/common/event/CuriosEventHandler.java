// Stand-in for Curios: its entity tick handler: what changed in a curio slot since the last tick is posted as a CurioChangeEvent.
package top.theillusivec4.curios.common.event;

import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "curios")
public class CuriosEventHandler {
    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        if (!event.getEntity().m_9236_().m_5776_()) CuriosApi.getCuriosInventory(event.getEntity()).ifPresent(curios -> curios.postChanges(event.getEntity()));
    }
}
