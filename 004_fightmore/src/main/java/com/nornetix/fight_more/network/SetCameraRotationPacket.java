/*
 * Carries a pitch and a yaw as two floats, pitch first. On the main thread the handler passes them
 * to the third-person camera agent only when that library reports itself available and is
 * rendering in third person; otherwise the values are dropped.
 */
package com.nornetix.fight_more.network;

import com.github.leawind.thirdperson.ThirdPerson;
import com.github.leawind.thirdperson.ThirdPersonStatus;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.joml.Vector2d;

// 客户端接收到服务端发送的相机旋转数据后,立即更新相机旋转

public class SetCameraRotationPacket {
    private final float pitch;
    private final float yaw;

    public SetCameraRotationPacket(float pitch, float yaw) {
        this.pitch = pitch;
        this.yaw = yaw;
    }

    /**
     * Reads pitch then yaw, the same order encode writes them.
     */
    public SetCameraRotationPacket(FriendlyByteBuf buf) {
        this.pitch = buf.readFloat();
        this.yaw = buf.readFloat();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeFloat(pitch);
        buf.writeFloat(yaw);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (ThirdPerson.isAvailable()) {
                if (ThirdPersonStatus.isRenderingInThirdPerson()) { // 仅在第三人称视角时更新
                    // The vector is built as (pitch, yaw), matching the field order.
                    ThirdPerson.CAMERA_AGENT.setRotation(new Vector2d(pitch, yaw));
                }
            }
        });
        // Marked handled whether or not the rotation was applied.
        ctx.get().setPacketHandled(true);
    }
}
