/*
 * Handles client input for the mod on the Forge bus. It ignores all input while a screen is open
 * or there is no player. On any input event it can toggle back-weapon rendering. On jump key
 * presses and releases it sends dive packets while the player rides a hullbreaker. It sends a
 * water-dodge packet, and key packets for two mappings when the main-hand item carries the IMFgem
 * tag. Static timestamps shared across calls throttle the packets.
 */
package com.nornetix.fight_more.client;

import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.nornetix.fight_more.network.KeyPressPacket;
import com.nornetix.fight_more.network.ModNetwork;
import com.nornetix.fight_more.network.WaterDivePacket;
import com.nornetix.fight_more.network.WaterDodgePacket;
import com.p1nero.invincible.client.InvincibleKeyMappings;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.client.input.EpicFightKeyMappings;

@Mod.EventBusSubscriber(modid = "fight_more", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientKeyHandler {
    /**
     * This delay is counted separately for each key type. It blocks a repeat only when under 200
     * ms have passed since that key was last accepted.
     */
    private static final long DEBOUNCE_DELAY = 200;
    private static long lastKeyAPressTime = 0;
    private static long lastKeyBPressTime = 0;
    private static long lastDodgePressTime = 0;
    private static long lastSendTime = 0;
    /**
     * This 500 ms cooldown is shared by both key packets, and the water dodge uses it too with its
     * own timestamp.
     */
    private static final long SEND_COOLDOWN = 500;

    @SubscribeEvent
    public static void onInputEvent(InputEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null) {
            return;
        }
        // The toggle is checked on every input event, and each consumed click flips the config
        // once. The player then sees the new state in the action bar.
        if (KeyBindings.TOGGLE_BACK_RENDER.m_90859_()) {
            boolean newState = !FightMoreClientConfig.isBackRenderEnabled();
            FightMoreClientConfig.setBackRenderEnabled(newState);
            String message = "背部武器显示: " + (newState ? "§a启用" : "§c禁用");
            mc.f_91074_.m_5661_(
                    Component.m_237113_(message),
                    true
            );
        }
        if (event instanceof InputEvent.Key) {
            InputEvent.Key keyEvent = (InputEvent.Key) event;

            // Action 1 is the GLFW press code and 0 is the release code. Repeat events, with code
            // 2, send nothing, so the server receives one start and one stop per hold.
            if (keyEvent.getKey() == Minecraft.m_91087_().f_91066_.f_92089_.getKey().m_84873_()) { // 跳跃键
                Entity mount = mc.f_91074_.m_20202_();
                if (mount instanceof LivingEntity) {
                    LivingEntity living = (LivingEntity) mount;
                    ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(living.m_6095_());
                    if (id != null && id.toString().equals("alexscaves:hullbreaker")){
                        if (keyEvent.getAction() == 1) {
                            ModNetwork.INSTANCE.sendToServer(new WaterDivePacket(true));
                        }
                        if (keyEvent.getAction() == 0) {
                            ModNetwork.INSTANCE.sendToServer(new WaterDivePacket(false));
                        }
                    }
                }
            }
        }
        // Every handling below this point is skipped while the player is riding anything.
        if (mc.f_91074_.m_20202_() != null) return;
        if(EpicFightKeyMappings.DODGE.m_90857_()) {
            long currentTime = System.currentTimeMillis();
            if (mc.f_91074_.m_20069_()) {
                if (currentTime - lastDodgePressTime >= SEND_COOLDOWN) {
                    WaterDodgePacket.send();
                    lastDodgePressTime = currentTime;
                }
            }
        }
        // Any input without a tagged gem item in the main hand stops here, so neither key handler
        // runs.
        if (!hasIMFgemInMainHand()) {
            return;
        }

        if (event instanceof InputEvent.MouseButton) {
            handleMouseInput((InputEvent.MouseButton) event);
        } else if (event instanceof InputEvent.Key) {
            handleKeyInput((InputEvent.Key) event);
        }
    }

    /**
     * Suppose KEY3 is accepted at t=0 and KEY4 at t=300. KEY4 passes its own 200 ms debounce and
     * records its time, but sendKeyPress drops it because only 300 ms have passed since the last
     * send.
     */
    private static void handleKeyInput(InputEvent.Key event) {
        long currentTime = System.currentTimeMillis();

        if (InvincibleKeyMappings.KEY3.m_90857_() && (currentTime - lastKeyAPressTime) > DEBOUNCE_DELAY) {
            sendKeyPress(ModNetwork.KeyType.KEY_A);
            lastKeyAPressTime = currentTime;
        }
        if (InvincibleKeyMappings.KEY4.m_90857_() && (currentTime - lastKeyBPressTime) > DEBOUNCE_DELAY) {
            sendKeyPress(ModNetwork.KeyType.KEY_B);
            lastKeyBPressTime = currentTime;
        }
    }

    /**
     * This method does the same as handleKeyInput, so the two mappings behave alike whether they
     * are bound to keys or mouse buttons.
     */
    private static void handleMouseInput(InputEvent.MouseButton event) {
        long currentTime = System.currentTimeMillis();

        if (InvincibleKeyMappings.KEY3.m_90857_() && (currentTime - lastKeyAPressTime) > DEBOUNCE_DELAY) {
            sendKeyPress(ModNetwork.KeyType.KEY_A);
            lastKeyAPressTime = currentTime;
        }

        if (InvincibleKeyMappings.KEY4.m_90857_() && (currentTime - lastKeyBPressTime) > DEBOUNCE_DELAY) {
            sendKeyPress(ModNetwork.KeyType.KEY_B);
            lastKeyBPressTime = currentTime;
        }
    }

    /**
     * The cooldown check and the timestamp update both happen here. A caller's own timestamp is
     * updated even when the packet is dropped.
     */
    private static void sendKeyPress(ModNetwork.KeyType keyType) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSendTime < SEND_COOLDOWN) {
            return;
        }

        lastSendTime = currentTime;
        ModNetwork.INSTANCE.sendToServer(new KeyPressPacket(keyType));
    }

    /**
     * Returns false when there is no player, the hand is empty, the item is blacklisted in config,
     * the item is on cooldown or the stack has no tag. In every other case it reports whether the
     * tag contains the key "IMFgem".
     */
    private static boolean hasIMFgemInMainHand() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return false;
        }

        ItemStack mainHandItem = mc.f_91074_.m_21205_();
        if (mainHandItem.m_41619_()) {
            return false;
        }

        if (FightMoreClientConfig.isGEMBlacklisted(mainHandItem.m_41720_())) {
            return false;
        }
        if (mc.f_91074_.m_36335_().m_41519_(mainHandItem.m_41720_())) {
            return false;
        }

        CompoundTag nbt = mainHandItem.m_41783_();
        if (nbt == null) {
            return false;
        }
        return nbt.m_128441_("IMFgem");
    }
}
