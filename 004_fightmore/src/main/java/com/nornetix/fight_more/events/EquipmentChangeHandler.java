/*
 * Keeps a weapon's innate-skill charge when a server player swaps main-hand items, so swapping
 * away and back restores it instead of starting empty. Two handlers watch the same equipment
 * change event: onEquipmentSave runs at highest priority and records the outgoing item's stack and
 * resource (or the gun and solar values) in a per-player cache, while onEquipmentLoad runs at
 * lowest priority, zeroes the innate skill's stack and consumption, then restores cached values if
 * they were saved for the incoming item. The cache holds one entry per player UUID, is cleared
 * after a restore, and is also cleared on logout and death together with BackItemManager data.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.utils.SolarDataManager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.WOMSkillDataKeys;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

@Mod.EventBusSubscriber
public class EquipmentChangeHandler {
    private static final Logger log = LoggerFactory.getLogger(EquipmentChangeHandler.class);

    /**
     * Holds one saved State per player UUID, and each save replaces the previous one whatever item
     * it was for. Example: leaving a gun with six loaded bullets stores it; later leaving a sword
     * that still has charge overwrites that entry, so returning to the gun then restores nothing.
     */
    private static class SkillStateCache {
        private static final Map<UUID, State> CACHE = new ConcurrentHashMap<>();

        // For guns and solar weapons, stack/resource carry the skill-specific values instead
        public record State(
                ResourceLocation itemId,
                int stack,
                float resource
        ) {}

        /**
         * Keyed by the item's registry id rather than the stack, so two stacks of the same item
         * share one saved state; an item with no registry id is not cached.
         */
        public static void save(Player player, ItemStack itemStack, int stack, float resource) {
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
            if (itemId != null) {

                CACHE.put(player.m_20148_(), new State(itemId, stack, resource));
            }
        }

        @Nullable
        public static State get(Player player, ItemStack itemStack) {
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
            if (itemId == null) return null;

            State saved = CACHE.get(player.m_20148_());
            return (saved != null && saved.itemId().equals(itemId)) ? saved : null;
        }

        public static void clear(UUID playerId) {
            CACHE.remove(playerId);
        }
    }

    /**
     * Must run before onEquipmentLoad on the same event (HIGHEST versus LOWEST), because the load
     * handler zeroes the innate container's stack and consumption; reading them after that could
     * only see zeros.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEquipmentSave(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.getSlot() != EquipmentSlot.MAINHAND) return;

        ItemStack oldItem = event.getFrom();

        ItemStack newItem = event.getTo();
        if (oldItem.m_41619_()) return;
        if (ItemStack.m_41656_(oldItem, newItem)) return;
        ServerPlayerPatch patch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
        if (patch == null) return;
        SkillContainer container = patch.getSkill(SkillSlots.WEAPON_INNATE);
        Skill skill = container.getSkill();
        if (skill == null) return;
        // These two calls run for every main-hand change that gets this far, before the old-item
        // capability checks, so they happen even when nothing ends up cached.
        event.getEntity().m_20137_("ts_canuse");
        event.getEntity().m_20137_("canuseskill");

        CapabilityItem oldItemCap = EpicFightCapabilities.getItemStackCapability(oldItem);
        if(oldItemCap.isEmpty()) return;
        // The outgoing item's own innate skill decides which values are saved, not the skill the
        // container currently reports.
        Skill oldItemSkill = oldItemCap.getInnateSkill(patch, oldItem);
        if (oldItemSkill == null) return;

        int stack = container.getStack();
        float resource = container.getResource();

        // For the gun skill the State fields are reused: stack holds the overloaded bullet count
        // and resource the loaded bullet count, both read from the WEAPON_PASSIVE data. With zero
        // loaded bullets nothing is saved and any earlier entry stays.
        if(oldItemSkill.equals(WOMSkills.RECHARGEMENT)){
            int bullets = patch.getSkill(SkillSlots.WEAPON_PASSIVE).getDataManager().getDataValue(WOMSkillDataKeys.BULLET_LOADED.get());
            int overload_bullets = patch.getSkill(SkillSlots.WEAPON_PASSIVE).getDataManager().getDataValue(WOMSkillDataKeys.BULLET_OVERLOADED.get());
            if(bullets == 0){return;}
            SkillStateCache.save(player, oldItem, overload_bullets ,bullets );
        } else if (oldItemSkill.equals(WOMSkills.SOLAR_ARCANO)) {
            float heat = patch.getSkill(SkillSlots.WEAPON_PASSIVE).getDataManager().getDataValue(WOMSkillDataKeys.HEAT_LEVEL.get());
            Boolean skillActive = patch.getSkill(SkillSlots.WEAPON_INNATE).getDataManager().getDataValue(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get());
            int isActive = (skillActive != null && skillActive) ? 1 : 0;
            if(!(heat >= 10)){return;}
            SkillStateCache.save(player, oldItem, isActive ,heat );
        } else {
            // Other skills are saved only when some charge exists; stack 0 with resource 0 leaves
            // the cache as it was.
            if (!(stack > 0 || resource > 0)) return;
            SkillStateCache.save(player, oldItem, stack, resource);
        }

    }

    /**
     * Runs last on the event, so the save handler has already captured the outgoing weapon's
     * values before they are zeroed here.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onEquipmentLoad(LivingEquipmentChangeEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.getSlot() != EquipmentSlot.MAINHAND) return;

        ItemStack oldItem = event.getFrom();
        ItemStack newItem = event.getTo();
        if (newItem.m_41619_()) return;
        if (ItemStack.m_41656_(oldItem, newItem)) return;
        ServerPlayerPatch patch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
        if (patch == null) return;
        SkillContainer container = patch.getSkill(SkillSlots.WEAPON_INNATE);
        if(container.getSkill() == null) return;
        CapabilityItem newItemCap = EpicFightCapabilities.getItemStackCapability(newItem);
        if(newItemCap.isEmpty()) return;
        Skill newItemSkill = newItemCap.getInnateSkill(patch, newItem);
        if (newItemSkill == null) return;
        // Any incoming weapon whose innate skill is not the solar one resets the player's
        // SolarDataManager flag to false.
        if(!newItemSkill.equals(WOMSkills.SOLAR_ARCANO)){
            SolarDataManager.set(player, false);
        }
        // The reset happens before the cache lookup, so an incoming weapon with no matching saved
        // state starts with zero stack and zero consumption.
        container.getSkill().setStackSynchronize(container, 0);
        container.getSkill().setConsumptionSynchronize(container, 0f);

        SkillStateCache.State savedState = SkillStateCache.get(player, newItem);
        if (savedState == null) {
            return;
        }



        // Restores follow the save layout: the loaded bullet count comes back from resource
        // truncated to int, the overloaded count from stack.
        if(newItemSkill.equals(WOMSkills.RECHARGEMENT)){
            patch.getSkill(SkillSlots.WEAPON_PASSIVE).getDataManager().setDataSync(WOMSkillDataKeys.BULLET_LOADED.get(), (int)savedState.resource());
            patch.getSkill(SkillSlots.WEAPON_PASSIVE).getDataManager().setDataSync(WOMSkillDataKeys.BULLET_OVERLOADED.get(), savedState.stack());
        } else if (newItemSkill.equals(WOMSkills.SOLAR_ARCANO)) {
            patch.getSkill(SkillSlots.WEAPON_PASSIVE).getDataManager().setDataSync(WOMSkillDataKeys.HEAT_LEVEL.get(), savedState.resource());

            // SOLAR_OBSCURIDAD is only ever set to true here; a saved 0 leaves its current value
            // unchanged.
            if(savedState.stack() == 1){
                patch.getSkill(SkillSlots.WEAPON_INNATE).getDataManager().setDataSync(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get(), true);
            }
        } else{
            container.getSkill().setStackSynchronize(container, savedState.stack());
            // A zero resource is skipped because consumption was already set to zero above.
            if (savedState.resource() != 0) {
                container.getSkill().setConsumptionSynchronize(container, savedState.resource());
            }
        }



        // Saved state is single-use: after a restore the entry is removed, so a later return to
        // the same weapon needs a fresh save.
        clearCacheIfServerPlayer(player);
    }


    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        clearCacheIfServerPlayer(event.getEntity());
        BackItemManager.clearPlayerData(event.getEntity());
    }


    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Any dying Player drops its cache entry and back-item data, so charge held for a
        // swapped-out weapon does not survive death.
        if(event.getEntity() instanceof Player player) {
            clearCacheIfServerPlayer(player);
            BackItemManager.clearPlayerData(player);
        }
    }

    /**
     * Removes the entry only when the level check on the player's level is false; a
     * NoClassDefFoundError raised here is caught and ignored, leaving the entry in place.
     */
    private static void clearCacheIfServerPlayer(Player player) {
        try {
            if (!player.m_9236_().m_5776_() && SkillStateCache.class != null) {
                SkillStateCache.clear(player.m_20148_());
            }
        } catch (NoClassDefFoundError e) {
        }
    }
}
