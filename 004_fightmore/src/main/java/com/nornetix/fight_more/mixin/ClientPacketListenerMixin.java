package com.nornetix.fight_more.mixin;

import com.github.leawind.thirdperson.ThirdPerson;
import com.github.leawind.thirdperson.ThirdPersonStatus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;

import org.joml.Vector2d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public class ClientPacketListenerMixin {

    /**
     * Runs after the packet is fully handled. The camera agent's rotation is replaced with the
     * player's rotation as the packet left it (a relative rotation added to the player's own),
     * only while third-person rendering is active.
     */
    @Inject(method = "handleMovePlayer", at = @At("TAIL"))
    private void onHandleMovePlayer(ClientboundPlayerPositionPacket packet, CallbackInfo ci) {
        if (!ThirdPerson.isAvailable()) return;
        if (!ThirdPersonStatus.isRenderingInThirdPerson()) return;

        float yaw = Minecraft.m_91087_().f_91074_.m_146908_();
        float pitch = Minecraft.m_91087_().f_91074_.m_146909_();

        // Pitch goes in x, yaw in y.
        ThirdPerson.CAMERA_AGENT.setRotation(new Vector2d(pitch, yaw));
    }
}
