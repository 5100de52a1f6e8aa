// Stand-in for Minecraft (host): a player on the server; its client is sent the level it goes to and where it is put.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

import java.util.function.Consumer;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    /** gameMode. */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    private boolean disconnected;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;
    private float respawnAngle;
    private boolean respawnForced;
    private final java.util.List<net.minecraft.world.BossEvent> bossBars = new java.util.ArrayList<>();

    /** Host side: the boss bars on this player's screen. */
    public java.util.List<net.minecraft.world.BossEvent> getBossBars() { return bossBars; }

    /** hasDisconnected. */
    public boolean m_9232_() { return disconnected; }

    public void setDisconnected(boolean value) { disconnected = value; }

    /** teleportTo: into another level (its client sent that level first), the client sent where the player now is, the change told to Forge. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = m_284548_();
        if (from != level) {
            sendLevel(level);
            from.removeEntity(this);
            level.m_7967_(this);
        }
        m_7678_(x, y, z, yRot, xRot);
        sendPosition();
        if (from != level) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
    }

    /** Host side: the respawn packet to this player's client: the client makes that level and puts its local player there; then the level's chunks. */
    public void sendLevel(ServerLevel level) {
        ResourceKey<Level> dimension = level.m_46472_();
        Consumer<ClientLevel> chunks = level.chunks();
        toClient(client -> {
            client.enterLevel(dimension);
            chunks.accept(client.f_91073_);
        });
    }

    /** Host side: the respawn packet for this new player, respawned from a level: in the level it is sent when it is another; the local player takes on this player's synched data. */
    public void sendRespawn(ServerLevel from) {
        if (from != m_284548_()) sendLevel(m_284548_());
        toClient(client -> client.f_91074_.syncFrom(this));
    }

    /** Host side: the position packet to this player's client: where the player is and looks, handled by its packet listener. */
    public void sendPosition() {
        ClientboundPlayerPositionPacket moved = new ClientboundPlayerPositionPacket(m_20182_(), m_146908_(), m_146909_(), java.util.Set.of());
        toClient(client -> client.packetListener.m_5682_(moved));
    }

    /** teleportTo in the same level without a rotation: the client is sent the rotation as relative, an offset of none. */
    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
        ClientboundPlayerPositionPacket moved = new ClientboundPlayerPositionPacket(m_20182_(), 0.0F, 0.0F, java.util.EnumSet.of(RelativeMovement.Y_ROT, RelativeMovement.X_ROT));
        toClient(client -> client.packetListener.m_5682_(moved));
    }

    /** Host side: a packet to this player's client when it is the player of this JVM's client (single player), handled at its next tick. */
    private void toClient(Consumer<Minecraft> handler) {
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(m_20148_())) client.receive(() -> handler.accept(client));
    }

    /** getRespawnDimension. */
    public ResourceKey<Level> m_8963_() { return respawnDimension; }

    /** getRespawnPosition: null when none is set. */
    public BlockPos m_8961_() { return respawnPosition; }

    /** getRespawnAngle. */
    public float m_8962_() { return respawnAngle; }

    /** isRespawnForced: the respawn point holds without a bed or anchor there. */
    public boolean m_8964_() { return respawnForced; }

    /** setRespawnPosition: a null position clears it, back to the overworld. */
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        respawnDimension = pos == null ? Level.f_46428_ : dimension;
        respawnPosition = pos;
        respawnAngle = pos == null ? 0.0F : angle;
        respawnForced = pos != null && forced;
    }

    /** createItemCooldowns: told to this player's client. */
    @Override
    protected ItemCooldowns m_7502_() { return new ServerItemCooldowns(this); }

    /** serverLevel. */
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    @Override
    public boolean m_20310_(int level) {
        return f_8924_.m_6846_().getPermissionLevel(this) >= level;
    }

    /** createCommandSourceStack. */
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20182_(), m_284548_(), f_8924_.m_6846_().getPermissionLevel(this), f_8924_);
    }
}
