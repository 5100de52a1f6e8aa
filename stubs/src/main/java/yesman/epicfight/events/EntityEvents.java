// Stand-in for Epic Fight: ticks each player's patch: its server tick with the living tick of its player on the server, the
// rest at the end of every server tick; a change of what a player holds puts the held weapon's innate and passive skills in the patch's slots.
package yesman.epicfight.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.api.data.reloader.ItemCapabilityReloadListener;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mod.EventBusSubscriber(modid = "epicfight")
public class EntityEvents {
    @SubscribeEvent
    public static void updateEvent(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && player.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).orElse(null) instanceof PlayerPatch<?> patch) {
            patch.serverTick(event);
        }
    }

    @SubscribeEvent
    public static void serverTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            if (player.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).orElse(null) instanceof PlayerPatch<?> patch) patch.tick();
        }
    }

    @SubscribeEvent
    public static void equipChangeEvent(LivingEquipmentChangeEvent event) {
        if (event.getSlot() != EquipmentSlot.MAINHAND && event.getSlot() != EquipmentSlot.OFFHAND) return;
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(event.getEntity(), PlayerPatch.class);
        if (patch == null) return;
        patch.getSkill(SkillSlots.WEAPON_INNATE).setSkill(ItemCapabilityReloadListener.getInnateSkill(event.getEntity().m_21205_(), event.getEntity().m_21206_()));
        patch.getSkill(SkillSlots.WEAPON_PASSIVE).setSkill(ItemCapabilityReloadListener.getPassiveSkill(event.getEntity().m_21205_(), event.getEntity().m_21206_()));
    }
}
