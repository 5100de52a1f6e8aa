/*
 * Carries one boolean from a client; the server handler sets the base value of the Forge gravity
 * attribute on the living entity the sender is riding. Diving sets it to 1.0 and anything else
 * sets it to 0.08, and the value stays on the vehicle until another packet changes it.
 */
package com.nornetix.fight_more.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.NetworkEvent;

public class WaterDivePacket {
    private final boolean diving;

    public WaterDivePacket(boolean diving) {
        this.diving = diving;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(diving);
    }

    /**
     * Static counterpart of encode that reads the single boolean back.
     */
    public static WaterDivePacket decode(FriendlyByteBuf buf) {
        return new WaterDivePacket(buf.readBoolean());
    }

    public static void handle(WaterDivePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The sender is null when the packet did not come from a client, and the check below
            // skips that case.
            ServerPlayer player = ctx.get().getSender();
            // 只处理坐在载具上的玩家
            if (player != null && player.m_20159_()) {
                Entity vehicle = player.m_20202_();
                // Vehicles that are not living entities, such as boats, have no attributes and are
                // left unchanged.
                if (vehicle instanceof LivingEntity living) {
                    // 获取载具的 Forge 重力属性
                    // 如果坐上的实体没有重力属性实例则直接跳过修改
                    AttributeInstance gravityAttrImp = living.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
                    // This return leaves only the queued task, not handle.
                    if (gravityAttrImp == null) return;

                    // 下潜时使用更大的重力，否则恢复为 0.08
                    gravityAttrImp.m_22100_(pkt.diving ? 1.0 : 0.08);
                }
            }
        });
        // Marked handled even when nothing was changed.
        ctx.get().setPacketHandled(true);
    }
}
