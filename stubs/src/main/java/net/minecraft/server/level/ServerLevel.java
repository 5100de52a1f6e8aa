// Stand-in for Minecraft (host): a level on the server; it keeps which players track each entity. The client of this JVM
// (single player), whose player is here, is sent the blocks there on arrival and those set, the particles near its player, the other players in its
// range and, each tick, its inventory, what it rides, its curios, its boss bars and what those players hold and wear and where they are.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final StructureTemplateManager structures = new StructureTemplateManager();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final Map<Entity, Set<ServerPlayer>> seenBy = new LinkedHashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer m_7654_() { return server; }

    /** getScoreboard: the server's, shared by its levels. */
    @Override
    public net.minecraft.world.scores.Scoreboard m_6188_() { return server.m_129896_(); }

    /** getStructureManager. */
    public StructureTemplateManager m_215082_() { return structures; }

    /** getDataStorage. */
    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** getAllEntities. */
    public Iterable<net.minecraft.world.entity.Entity> m_8583_() { return getAllEntities(); }

    /** getSharedSpawnPos. */
    public net.minecraft.core.BlockPos m_220360_() { return new net.minecraft.core.BlockPos(0, 64, 0); }

    /** sendParticles: to the players within 32 blocks; kept with the level's particles. */
    public <T extends net.minecraft.core.particles.ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        net.minecraft.world.phys.Vec3 at = new net.minecraft.world.phys.Vec3(x, y, z);
        particles.add(new Played(particle, at));
        ServerPlayer local = clientPlayer();
        if (local != null && local.m_20182_().m_82557_(at) <= 32 * 32) toClient(level -> level.showParticles(particle, x, y, z, count, dx, dy, dz, speed));
        return count;
    }

    /** setBlock: the client is sent the change too. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos at = pos.m_7949_();
        if (clientPlayer() != null) toClient(level -> level.m_7731_(at, state, flags));
        return super.m_7731_(pos, state, flags);
    }

    /** Host side: the server player of this JVM's client (single player) when it is here (its client was sent this level), else null. */
    private ServerPlayer clientPlayer() {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (local == null) return null;
        return m_6907_().stream().filter(p -> p.m_20148_().equals(local.m_20148_())).findFirst().orElse(null);
    }

    /** Host side: a packet to that client, handled at its next tick on the level it has then, after the packets sent before. */
    private void toClient(Consumer<ClientLevel> handler) {
        Minecraft.m_91087_().receive(() -> handler.accept(Minecraft.m_91087_().f_91073_));
    }

    /** Host side: the chunks of this level as they are now, sent to a client arriving here: its blocks, then each block entity's
     * update tag, handled by the client's block entity there when not empty. */
    public Consumer<ClientLevel> chunks() {
        Map<BlockPos, BlockState> sent = new LinkedHashMap<>(blocks);
        Map<BlockPos, CompoundTag> tags = new LinkedHashMap<>();
        blockEntities.forEach((pos, entity) -> tags.put(pos, entity.m_5995_()));
        return level -> {
            sent.forEach((pos, state) -> level.m_7731_(pos, state, 3));
            tags.forEach((pos, tag) -> { if (!tag.m_128456_()) level.m_7702_(pos).handleUpdateTag(tag); });
        };
    }

    /** getEntity by UUID. */
    public net.minecraft.world.entity.Entity m_8791_(java.util.UUID id) {
        return getAllEntities().stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /** Host side: a tick of the level, then the tracking: a player who came within an entity's tracking range starts seeing
     * it, with Forge's start tracking event; one who left the range or the level, or whose entity is gone, stops. Then the
     * client's player is sent its inventory, vehicle, curios and boss bars, and the players it sees where they are and what they hold and wear. */
    @Override
    public void tick() {
        super.tick();
        ServerPlayer local = clientPlayer();
        Set<ServerPlayer> players = new LinkedHashSet<>(m_6907_());
        for (Entity entity : getAllEntities()) seenBy.putIfAbsent(entity, new LinkedHashSet<>());
        for (Iterator<Map.Entry<Entity, Set<ServerPlayer>>> it = seenBy.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, Set<ServerPlayer>> tracked = it.next();
            Set<ServerPlayer> concerned = new LinkedHashSet<>(tracked.getValue());
            concerned.addAll(players);
            for (ServerPlayer player : concerned) track(tracked.getKey(), tracked.getValue(), player, player == local);
            if (tracked.getValue().isEmpty() && (tracked.getKey().m_213877_() || tracked.getKey().m_9236_() != this)) it.remove();
        }
        if (local == null) return;
        LocalPlayer copy = Minecraft.m_91087_().f_91074_;
        toClient(level -> copy.follow(local));
        List<net.minecraft.world.BossEvent> bars = List.copyOf(local.getBossBars());
        toClient(level -> Minecraft.m_91087_().f_91065_.m_93090_().follow(bars));
        for (Map.Entry<Entity, Set<ServerPlayer>> tracked : seenBy.entrySet()) {
            if (tracked.getKey() instanceof Player other && tracked.getValue().contains(local)) {
                toClient(level -> { if (level.m_6815_(other.m_19879_()) instanceof RemotePlayer remote) remote.follow(other); });
            }
        }
    }

    /** Whether the player sees the entity now; a player the client's player comes to see is sent to the client as a remote player, and taken away once out of sight. */
    private void track(Entity entity, Set<ServerPlayer> seen, ServerPlayer player, boolean client) {
        double range = entity.m_6095_().m_20681_() * 16, dx = entity.m_20185_() - player.m_20185_(), dz = entity.m_20189_() - player.m_20189_();
        boolean near = entity != player && !entity.m_213877_() && !player.m_213877_() && entity.m_9236_() == this && player.m_9236_() == this && dx * dx + dz * dz <= range * range;
        if (near && seen.add(player)) {
            entity.m_6457_(player);
            if (client && entity instanceof Player other) toClient(level -> level.addCopy(new RemotePlayer(level, other.getScoreboardName()), other));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
        } else if (!near && seen.remove(player)) {
            entity.m_6452_(player);
            if (client) toClient(level -> { if (level.m_6815_(entity.m_19879_()) instanceof RemotePlayer remote) remote.m_146870_(); });
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StopTracking(player, entity));
        }
    }

    /** players. */
    @Override
    public List<ServerPlayer> m_6907_() {
        return getAllEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }
}
