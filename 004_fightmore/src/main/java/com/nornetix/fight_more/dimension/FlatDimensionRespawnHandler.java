package com.nornetix.fight_more.dimension;

import com.nornetix.fight_more.network.ModNetwork;
import com.nornetix.fight_more.network.SetCameraRotationPacket;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Moves the player's respawn point into the flat dimension on entry and puts the earlier one back
 * on exit. Both handlers take the same event and tell entry from exit by the to/from key.
 */
@Mod.EventBusSubscriber(modid = "fight_more")
public class FlatDimensionRespawnHandler {
    /**
     * This is the same key as DimensionSpawnHandler.FLAT_DIM. FLAT_LOC must hold the same id, or
     * the entry and exit checks stop matching.
     */
    public static final ResourceKey<Level> FLAT_DIM = ResourceKey.m_135785_(
            Registries.f_256858_,
            ResourceLocation.fromNamespaceAndPath("fight_more", "flat")
    );
    
    /**
     * Compared with the location of the event's to/from keys, so only the id matters.
     */
    private static final ResourceLocation FLAT_LOC = 
            ResourceLocation.fromNamespaceAndPath("fight_more", "flat");
    
    // 重生点坐标（可根据需求修改）
    private static final BlockPos RESPAWN_POS = new BlockPos(0, 70, -20);
    
    // 存储原始重生点数据的内部类
    private record RespawnData(
            ResourceKey<Level> dimension,
            BlockPos pos,
            float angle,
            boolean forced
    ) {}
    
    // 使用 ConcurrentHashMap 确保线程安全
    private static final Map<UUID, RespawnData> ORIGINAL_RESPAWN = new ConcurrentHashMap<>();

    // 进入 flat 维度事件 (并设置视角)
    @SubscribeEvent
    public static void onEnterDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // 检查玩家是否是 ServerPlayer
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        
        // 检查是否进入 flat 维度
        if (event.getTo().m_135782_().equals(FLAT_LOC)) {
            // 存储原始重生点信息
            ORIGINAL_RESPAWN.put(player.m_20148_(), new RespawnData(
                    player.m_8963_(), // 原始出生点维度
                    player.m_8961_(),     // 原始出生点位置
                    player.m_8962_(),        // 原始出生点角度
                    player.m_8964_()         // 原始出生点是否强制
            ));
            
            // 设置新重生点（覆盖原设置）
            player.m_9158_(
                    FLAT_DIM,
                    RESPAWN_POS,
                    0.0f,
                    true, // 强制设置
                    false // 不发送消息
            );

            // 延时调用
            DelayTaskUtil.delayTask(player, 3, p ->{
                // 强制俯角 (Pitch 90) + 朝向北（Yaw 0）
                // Yaw 0.0f = 北
                // Pitch 90.0f = 正下俯角
                ModNetwork.INSTANCE.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new SetCameraRotationPacket(90.0f, 0.0f)
                );
            });
        }
    }
    
    // 离开 flat 维度事件
    @SubscribeEvent
    public static void onLeaveDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // 检查玩家是否是 ServerPlayer
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        
        // 检查是否离开 flat 维度
        if (event.getFrom().m_135782_().equals(FLAT_LOC)) {
            // 尝试恢复原始重生点
            RespawnData original = ORIGINAL_RESPAWN.remove(player.m_20148_());
            
            // The saved spawn lives only in this in-memory map. After a restart, or when the
            // player had no set spawn, the personal spawn is cleared, so the player respawns at
            // the world spawn. Entry sets forced to true, while restoring keeps the saved flag.
            if (original != null && original.pos != null) {
                // 恢复玩家原始重生点
                player.m_9158_(
                        original.dimension,
                        original.pos,
                        original.angle,
                        original.forced,
                        false   // 不发送设置消息
                );
            } else {
                // 如果没有原始重生点（从未设置过），使用世界重生点
                player.m_9158_(
                        Level.f_46428_,
                        null,
                        0.0f,  // 默认角度
                        false,
                        false
                );
            }
        }
    }
}
