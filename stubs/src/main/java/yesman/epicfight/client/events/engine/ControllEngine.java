// Stand-in for Epic Fight (client): its controls: at the end of each client tick, each click of the dodge key asks the server
// to run the skill in the local player's dodge slot, when the player's state lets it.
package yesman.epicfight.client.events.engine;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.client.input.EpicFightKeyMappings;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.network.EpicFightNetworkManager;
import yesman.epicfight.network.client.CPExecuteSkill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class ControllEngine {
    @Mod.EventBusSubscriber(modid = "epicfight", value = Dist.CLIENT)
    public static class Events {
        @SubscribeEvent
        public static void clientTickEndEvent(TickEvent.ClientTickEvent event) {
            LocalPlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(Minecraft.m_91087_().f_91074_, LocalPlayerPatch.class);
            if (event.phase != TickEvent.Phase.END || playerpatch == null) return;
            SkillContainer dodge = playerpatch.getSkill(SkillSlots.DODGE);
            while (EpicFightKeyMappings.DODGE.m_90859_()) {
                if (dodge.getSkill() != null && dodge.getSkill().isExecutableState(playerpatch)) {
                    EpicFightNetworkManager.sendToServer(new CPExecuteSkill(SkillSlots.DODGE.universalOrdinal()));
                }
            }
        }
    }
}
