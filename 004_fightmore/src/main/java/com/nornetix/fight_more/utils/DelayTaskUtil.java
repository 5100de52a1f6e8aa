/*
 * Runs per-player callbacks after a countdown of server ticks. delayTask appends a DelayedTask to
 * the list kept under the player's UUID in the shared tasks map. At the end of each server tick,
 * onServerTick counts every task down by one, runs those that reach zero with the live player, and
 * drops finished tasks and emptied lists. Logout, death and dimension-change events, as well as
 * clearPlayerTasks and cancelAllTasks, discard a player's pending tasks without running them.
 */
package com.nornetix.fight_more.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DelayTaskUtil {
    /**
     * Keyed by player UUID, each list holds that player's tasks in scheduling order. The tick
     * handler removes a key once its list is empty.
     */
    private static final Map<UUID, List<DelayedTask>> tasks = new ConcurrentHashMap<>();

    /**
     * 延迟执行任务
     * @param player 目标玩家
     * @param delayTicks 延迟tick数
     * @param task 要执行的任务
     */
    public static void delayTask(ServerPlayer player, int delayTicks, Consumer<ServerPlayer> task) {
        // A delay of 6 runs the task on the sixth END-phase tick handled after scheduling. A delay
        // of 0 or less goes below zero on the first decrement and runs on the first one.
        tasks.computeIfAbsent(player.m_20148_(), k -> new ArrayList<>())
                .add(new DelayedTask(task, delayTicks));
    }

    /**
     * 服务器tick事件
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so each task loses exactly one tick per server tick
        // rather than two.
        if (event.phase == TickEvent.Phase.END && event.getServer() != null) {
            Iterator<Map.Entry<UUID, List<DelayedTask>>> mapIterator = tasks.entrySet().iterator();

            while (mapIterator.hasNext()) {
                Map.Entry<UUID, List<DelayedTask>> entry = mapIterator.next();
                List<DelayedTask> playerTasks = entry.getValue();
                // A copy is walked, so a task may schedule another for the same player; that one
                // starts counting on the next tick.
                Iterator<DelayedTask> taskIterator = new ArrayList<>(playerTasks).iterator();

                // 获取玩家对象
                ServerPlayer player = event.getServer().m_6846_().m_11259_(entry.getKey());
                // If the player is not in the server's player list or m_9232_ reports true, all of
                // their tasks are dropped without being run.
                if (player == null || player.m_9232_()) {
                    mapIterator.remove();
                    continue;
                }

                // 处理该玩家的所有延迟任务
                while (taskIterator.hasNext()) {
                    DelayedTask task = taskIterator.next();

                    task.ticksRemaining--;

                    if (task.ticksRemaining <= 0) {
                        // 执行任务（确保玩家在有效状态）
                        if (!player.m_9232_()) {
                            // A task that throws is logged and still removed below, so one failure
                            // neither stops the remaining tasks nor gets retried.
                            try {
                                task.consumer.accept(player);
                            } catch (Exception e) {
                                // 安全的错误处理
                                System.err.println("延迟任务执行失败: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        // 移除已完成或失败的任务
                        playerTasks.remove(task);
                    }
                }

                // 如果该玩家没有剩余任务，移除整个条目
                if (playerTasks.isEmpty()) {
                    mapIterator.remove();
                }
            }
        }
    }

    /**
     * 玩家退出事件 - 清理玩家数据
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            clearPlayerTasks(player);
        }
    }

    /**
     * 玩家死亡事件 - 清理待执行任务
     */
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            clearPlayerTasks(player);
        }
    }

    /**
     * 玩家切换维度 - 清理任务（防止跨维度执行）
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // HIGHEST priority puts this removal ahead of lower-priority listeners of the same event.
        clearPlayerTasks((ServerPlayer) event.getEntity());
    }

    /**
     * 清理指定玩家的所有延迟任务
     */
    public static void clearPlayerTasks(ServerPlayer player) {
        if (player != null) {
            tasks.remove(player.m_20148_());
        }
    }

    /**
     * 取消指定玩家的所有待执行任务（立即清理）
     */
    public static void cancelAllTasks(ServerPlayer player) {
        clearPlayerTasks(player);
    }

    /**
     * 检查指定玩家是否有待执行的任务
     */
    public static boolean hasPendingTasks(ServerPlayer player) {
        List<DelayedTask> playerTasks = tasks.get(player.m_20148_());
        return playerTasks != null && !playerTasks.isEmpty();
    }

    /**
     * 获取指定玩家待执行任务数量
     */
    public static int getPendingTaskCount(ServerPlayer player) {
        List<DelayedTask> playerTasks = tasks.get(player.m_20148_());
        return playerTasks != null ? playerTasks.size() : 0;
    }

    /**
     * 获取总活跃玩家数量
     */
    public static int getActivePlayerCount() {
        return tasks.size();
    }

    /**
     * 获取总任务数量
     */
    public static int getTotalTaskCount() {
        // Sums the list sizes across all players; lists of 2 and 3 tasks give 5.
        return tasks.values().stream().mapToInt(List::size).sum();
    }

    /**
     * Pairs one callback with its own countdown, which the tick handler decrements in place.
     */
    private static class DelayedTask {
        final Consumer<ServerPlayer> consumer;
        int ticksRemaining;

        DelayedTask(Consumer<ServerPlayer> consumer, int ticksRemaining) {
            this.consumer = consumer;
            this.ticksRemaining = ticksRemaining;
        }
    }

}
