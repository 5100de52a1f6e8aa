/*
 * Gives players of the "eater" class a stacking absorption effect that grows with the number of
 * different foods they eat. Each finished item use on the server is checked against a per-player,
 * insertion-ordered history of up to ten food items; a new food is appended, dropping the oldest
 * when full, and the effect amplifier becomes the history size minus one. addConsumedAbsorption
 * then reapplies the effect and sets absorption so that absorption already lost keeps counting
 * against the new total.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.effect.IMFModEffects;
import com.nornetix.fight_more.utils.ClassUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FoodAbsorptionHandler {
    private static final Map<UUID, LinkedHashSet<Item>> PLAYER_FOOD_HISTORY = new HashMap<>();
    private static final int MAX_FOOD_TYPES = 10;
    private static final int DURATION_TICKS = 400;
    private static final int ABSORPTION_PER_FOOD = 1;

    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        if (event.getEntity() instanceof Player player) {
            if(!ClassUtils.isClass((ServerPlayer) player, "eater"))return;
            ItemStack stack = event.getItem();
            if (!stack.m_41614_()) return;

            UUID uuid = player.m_20148_();

            // When this effect check fails the history is dropped, so the chain restarts from one
            // food.
            if (!player.m_21023_(IMFModEffects.INCREMENTAL_ABSORPTION.get())) {
                PLAYER_FOOD_HISTORY.remove(uuid);
            }

            Item foodItem = stack.m_41720_();
            LinkedHashSet<Item> history = PLAYER_FOOD_HISTORY.computeIfAbsent(uuid, k -> new LinkedHashSet<>());

            // Repeating a food already in the history refreshes the effect at the current size
            // without growing it: with three foods recorded the amplifier stays 2.
            if (history.contains(foodItem)) {
                int amp = Math.max(0, history.size() - ABSORPTION_PER_FOOD);
                addConsumedAbsorption(player, DURATION_TICKS, amp);
                return;
            }

            // At ten entries the oldest food is evicted before adding, so the size never passes
            // ten and the amplifier never passes 9.
            if (history.size() >= MAX_FOOD_TYPES) {
                Iterator<Item> it = history.iterator();
                it.next();
                it.remove();
            }

            history.add(foodItem);
            int amp = history.size() - ABSORPTION_PER_FOOD;
            addConsumedAbsorption(player, DURATION_TICKS, amp);

        }
    }

    public static void addConsumedAbsorption(Player player, int duration, int amplifier) {
        MobEffectInstance existing = player.m_21124_(IMFModEffects.INCREMENTAL_ABSORPTION.get());
        // With no existing effect beforeAmplifier is -1, so the expected absorption is 0 and
        // nothing counts as consumed.
        int beforeAmplifier = (existing != null) ? existing.m_19564_() : -1;
        float expectedAbsorption = (beforeAmplifier + 1) * 3;

        // Absorption already lost since the last application is not restored
        float currentAbsorption = player.m_6103_();
        // Example: a previous amplifier of 1 expects 6; if 4 remains, consumed is 2, and applying
        // amplifier 2 gives 9 minus 2, so 7 is set.
        float consumed = Math.max(0f, expectedAbsorption - currentAbsorption);

        player.m_7292_(new MobEffectInstance(
                IMFModEffects.INCREMENTAL_ABSORPTION.get(),
                duration,
                amplifier,
                false,
                false,
                true
        ));

        float nowAbsorption = (amplifier + 1) * 3;
        // Absorption is never set below 3 here, even when more was lost than the new level
        // provides.
        player.m_7911_(Math.max(nowAbsorption - consumed, 3f));
    }
}
