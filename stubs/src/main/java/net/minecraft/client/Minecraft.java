// Stand-in for Minecraft (host): the client, in the same JVM as the integrated server and ticking with it: its level, local player, GUI, particle engine,
// game mode, options, open screen, packet listener, item renderer, item tints, player renderers, font, window, entity renderer and what the crosshair is on.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    /** gameMode: where the local player's clicks start. */
    public MultiPlayerGameMode f_91072_;
    /** gui: the in-game HUD. */
    public final Gui f_91065_ = new Gui(this);
    public final ParticleEngine f_91061_ = new ParticleEngine();
    /** screen: the open screen, or null. */
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    /** Host side: the tint of each item, and the player renderer of each skin model. */
    public final Map<Item, ItemColor> itemColors = new HashMap<>();
    public final Map<String, PlayerRenderer> playerRenderers = Map.of("default", new PlayerRenderer(new EntityRendererProvider.Context()),
            "slim", new PlayerRenderer(new EntityRendererProvider.Context()));
    public final Font f_91062_ = new Font();
    /** hitResult: what the crosshair is on, or null. */
    public HitResult f_91077_;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Window window = new Window();
    private final Queue<Runnable> received = new ArrayDeque<>();
    /** Host side: the client's handler of the server's packets. */
    public final ClientPacketListener packetListener = new ClientPacketListener();

    public static Minecraft m_91087_() { return INSTANCE; }

    /** tick: the packets received first, then Forge's client tick start, the level (its entities and block entities), the particles, then the tick's end. */
    public void m_91398_() {
        for (Runnable packet; (packet = received.poll()) != null; ) packet.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) f_91073_.tick();
        f_91061_.m_107388_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** getItemRenderer. */
    public ItemRenderer m_91291_() { return itemRenderer; }

    /** getEntityRenderDispatcher. */
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    /** getWindow. */
    public Window m_91268_() { return window; }

    /** Host side: a packet from the server, handled on the client's thread at the start of its next tick. */
    public void receive(Runnable packet) { received.add(packet); }

    /** Host side: the client joins the server as this player: a game mode, a client level with the chunks of its level and a local player with its id. */
    public void joinLocal(ServerPlayer player) {
        f_91072_ = new MultiPlayerGameMode(this, packetListener);
        f_91073_ = new ClientLevel(player.m_9236_().m_46472_());
        player.m_284548_().chunks().accept(f_91073_);
        f_91074_ = f_91073_.addCopy(new LocalPlayer(f_91073_, player.getScoreboardName()), player);
        f_91061_.m_107342_(f_91073_);
    }

    /** Host side: the respawn packet: a new client level of that dimension, the local player moved into it, the particles of the old one gone. */
    public void enterLevel(ResourceKey<Level> dimension) {
        f_91073_.removeEntity(f_91074_);
        f_91073_ = new ClientLevel(dimension);
        f_91073_.m_7967_(f_91074_);
        f_91061_.m_107342_(f_91073_);
    }
}
