// Stand-in for Epic Fight: ticks each player's patch: its server tick with the living tick of its player on the server, the
// rest at the end of every server tick; a change of what a player holds puts the held weapon's innate and passive skills in the patch's slots;
// a hit on a server player is avoided in a dodge animation (told to the dodge listeners), else parried by the parrying skill in
// the guard slot while a weapon is in use and told to the attack listeners (parried, it does nothing); the hurt that follows is
// told to the hurt listeners; a right click with a weapon starts its use, the guard, while a skill is in the guard slot.
package yesman.epicfight.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.api.data.reloader.ItemCapabilityReloadListener;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.skill.guard.ParryingSkill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.entity.eventlistener.DodgeSuccessEvent;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType;
import yesman.epicfight.world.entity.eventlistener.TakeDamageEvent;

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

    @SubscribeEvent
    public static void attackEvent(LivingAttackEvent event) {
        ServerPlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(event.getEntity(), ServerPlayerPatch.class);
        if (playerpatch == null) return;
        if (playerpatch.isDodging()) {
            playerpatch.getEventListener().triggerEvents(EventType.DODGE_SUCCESS_EVENT, new DodgeSuccessEvent());
            event.setCanceled(true);
            return;
        }
        TakeDamageEvent.Attack attack = new TakeDamageEvent.Attack(playerpatch, event.getSource(), event.getAmount());
        CapabilityItem itemCapability = EpicFightCapabilities.getItemStackCapability(event.getEntity().m_21211_());
        SkillContainer guard = playerpatch.getSkill(SkillSlots.GUARD);
        if (!itemCapability.isEmpty() && guard.getSkill() instanceof ParryingSkill parrying) parrying.guard(guard, itemCapability, attack, 1.0F, 1.0F, false);
        playerpatch.getEventListener().triggerEvents(EventType.TAKE_DAMAGE_EVENT_ATTACK, attack);
        event.setCanceled(attack.isParried());
    }

    @SubscribeEvent
    public static void hurtEvent(LivingHurtEvent event) {
        ServerPlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(event.getEntity(), ServerPlayerPatch.class);
        if (playerpatch != null) playerpatch.getEventListener().triggerEvents(EventType.TAKE_DAMAGE_EVENT_HURT, new TakeDamageEvent.Hurt(playerpatch, event.getSource(), event.getAmount()));
    }

    @SubscribeEvent
    public static void rightClickItemEvent(PlayerInteractEvent.RightClickItem event) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(event.getEntity(), PlayerPatch.class);
        if (playerpatch != null && playerpatch.getSkill(SkillSlots.GUARD).getSkill() != null
                && !EpicFightCapabilities.getItemStackCapability(event.getItemStack()).isEmpty()) event.getEntity().m_6672_(event.getHand());
    }
}
