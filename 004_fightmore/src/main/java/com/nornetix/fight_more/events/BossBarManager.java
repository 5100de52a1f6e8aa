/*
 * Shows boss bars for a fixed list of entity types, skipping tamed ones. When a server player
 * starts tracking such an entity, one ServerBossEvent per entity UUID is created in the shared
 * activeBosses map and the player is added to it; when tracking stops, the player is removed.
 * Every fifth server tick, each bar's progress and name are refreshed from its entity, which is
 * found by searching all levels, and entries whose entity cannot be found are dropped. On death a
 * bar is set to zero, removed from the map and passed to m_7706_.
 */
package com.nornetix.fight_more.events;

import com.min01.superduper.util.SuperDuperUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BossBarManager {
    /**
     * Keys are entity type registry ids written as namespace:path strings and compared with the
     * output of getEntityId; adding a boss means adding an entry here with its bar colour.
     */
    private static final Map<String, BossEvent.BossBarColor> ENTITY_COLORS = new HashMap<>();
    static {
        ENTITY_COLORS.put("alexscaves:hullbreaker", BossEvent.BossBarColor.PURPLE);
        ENTITY_COLORS.put("alexscaves:forsaken", BossEvent.BossBarColor.RED);
        ENTITY_COLORS.put("queen_bee:queen_bee", BossEvent.BossBarColor.YELLOW);
        ENTITY_COLORS.put("infinitygolem:infinity_golem", BossEvent.BossBarColor.WHITE);
        ENTITY_COLORS.put("wom:evil_skeleton", BossEvent.BossBarColor.PURPLE);
        ENTITY_COLORS.put("spice:warden_boss", BossEvent.BossBarColor.BLUE);
        ENTITY_COLORS.put("monsterexpansion:rhyza", BossEvent.BossBarColor.WHITE);
        ENTITY_COLORS.put("monsterexpansion:rakoth", BossEvent.BossBarColor.YELLOW);
        ENTITY_COLORS.put("monsterexpansion:leivekilth", BossEvent.BossBarColor.BLUE);
        ENTITY_COLORS.put("monsterexpansion:skrythe", BossEvent.BossBarColor.PURPLE);
        ENTITY_COLORS.put("monsterexpansion:ignathos", BossEvent.BossBarColor.YELLOW);
        ENTITY_COLORS.put("cataclysm:amethyst_crab", BossEvent.BossBarColor.PURPLE);

    }
    /**
     * Holds one bar per entity UUID, shared by every player tracking that entity.
     */
    private static final Map<UUID, ServerBossEvent> activeBosses = new HashMap<>();




    private static String getEntityId(Entity entity) {
        return EntityType.m_20613_(entity.m_6095_()).toString();
    }

    private static boolean isSupported(Entity entity) {
        if(entity instanceof LivingEntity livingEntity) {
            // A tamed entity gets no bar even if its type is in the list.
            if(SuperDuperUtil.isTame(livingEntity)) {
                return false;
            }
        }
        // Entities that are not living skip the tame check and are judged by type id alone.
        return ENTITY_COLORS.containsKey(getEntityId(entity));
    }

    private static BossEvent.BossBarColor getColor(Entity entity) {
        return ENTITY_COLORS.get(getEntityId(entity));
    }



    @SubscribeEvent
    public static void serverTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so the work runs once per server tick.
        if (event.phase != TickEvent.Phase.END) return;

        long tickCount = event.getServer().m_129921_();
        // The modulo on the tick count runs the update on ticks 0, 5, 10 and so on; for example,
        // tick 100 updates and ticks 101 to 104 skip.
        if (tickCount % 5 != 0) return; // 每5刻更新一次

        // 使用迭代器安全遍历
        Iterator<Map.Entry<UUID, ServerBossEvent>> iterator = activeBosses.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, ServerBossEvent> entry = iterator.next();
            UUID uuid = entry.getKey();
            ServerBossEvent bossEvent = entry.getValue();

            // 在所有维度中查找实体
            Entity entity = null;
            // The first level that holds the UUID wins, and this search is repeated for every bar
            // on every update.
            for (ServerLevel level : event.getServer().m_129785_()) {
                entity = level.m_8791_(uuid);
                if (entity != null) break;
            }

            if (entity instanceof LivingEntity livingEntity) {
                // Progress is current health over maximum health, so 150 of 300 gives 0.5; the
                // name is read again so a renamed entity updates its bar.
                float healthPercent = livingEntity.m_21223_() / livingEntity.m_21233_();
                bossEvent.m_142711_(healthPercent);
                bossEvent.m_6456_(livingEntity.m_5446_());
            } else {
                // An entity found in no level, or one that is not living, loses its map entry;
                // removing through the iterator avoids a ConcurrentModificationException inside
                // the loop.
                iterator.remove(); // 安全移除
            }
        }
    }


    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            if(event.getTarget() instanceof LivingEntity target) {
                if (!isSupported(target))return;
                // The bar's name and colour are taken from the entity when the bar is created;
                // later players reuse the same bar instead of making a new one.
                ServerBossEvent bossEvent = activeBosses.computeIfAbsent(
                        target.m_20148_(),
                        uuid -> new ServerBossEvent(
                                target.m_5446_(),
                                getColor(target),
                                BossEvent.BossBarOverlay.PROGRESS
                        )
                );
                bossEvent.m_6543_(player);
            }
        }
    }

    @SubscribeEvent
    public static void onStopTracking(PlayerEvent.StopTracking event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            if(event.getTarget() instanceof LivingEntity target) {
                // A boss tamed after its bar was made is no longer supported, but its bar still goes.
                if (!isSupported(target) && !activeBosses.containsKey(target.m_20148_()))return;
                // A player tracking an entity that never got a bar finds null here, and nothing
                // happens.
                ServerBossEvent bossEvent = activeBosses.get(target.m_20148_());
                if (bossEvent != null) {
                    bossEvent.m_6539_(player);

                }
            }
        }
    }


    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        // Entities that are no longer supported but already have a bar still pass this check, so
        // their bar is removed as well.
        if (!isSupported(event.getEntity()) && !activeBosses.containsKey(event.getEntity().m_20148_()))return; // 过滤非Boss实体
        removeBossBar(event.getEntity());
    }

    public static void removeBossBar(LivingEntity livingEntity) {
        UUID uuid = livingEntity.m_20148_();
        ServerBossEvent bossEvent = activeBosses.get(uuid);
        if (bossEvent != null) {
            // Progress drops to zero before the bar leaves the map; a UUID with no bar does
            // nothing.
            bossEvent.m_142711_(0f); // 进度归零
            activeBosses.remove(uuid);
            bossEvent.m_7706_();
        }
    }
}
