// Stand-in for Minecraft (host): a level on the server; it keeps which players track each entity.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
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

    /** getStructureManager. */
    public StructureTemplateManager m_215082_() { return structures; }

    /** getDataStorage. */
    public DimensionDataStorage m_8895_() { return dataStorage; }

    /** getAllEntities. */
    public Iterable<net.minecraft.world.entity.Entity> m_8583_() { return getAllEntities(); }

    /** getSharedSpawnPos. */
    public net.minecraft.core.BlockPos m_220360_() { return new net.minecraft.core.BlockPos(0, 64, 0); }

    /** sendParticles: to the players around; kept with the level's particles. */
    public <T extends net.minecraft.core.particles.ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Played(particle, new net.minecraft.world.phys.Vec3(x, y, z)));
        return count;
    }

    /** getEntity by UUID. */
    public net.minecraft.world.entity.Entity m_8791_(java.util.UUID id) {
        return getAllEntities().stream().filter(e -> e.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /** Host side: a tick of the level, then the tracking: a player who came within an entity's tracking range starts seeing
     * it, with Forge's start tracking event; one who left the range or the level, or whose entity is gone, stops. */
    @Override
    public void tick() {
        super.tick();
        Set<ServerPlayer> players = new LinkedHashSet<>(m_6907_());
        for (Entity entity : getAllEntities()) seenBy.putIfAbsent(entity, new LinkedHashSet<>());
        for (Iterator<Map.Entry<Entity, Set<ServerPlayer>>> it = seenBy.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Entity, Set<ServerPlayer>> tracked = it.next();
            Set<ServerPlayer> concerned = new LinkedHashSet<>(tracked.getValue());
            concerned.addAll(players);
            for (ServerPlayer player : concerned) track(tracked.getKey(), tracked.getValue(), player);
            if (tracked.getValue().isEmpty() && (tracked.getKey().m_213877_() || tracked.getKey().m_9236_() != this)) it.remove();
        }
    }

    private void track(Entity entity, Set<ServerPlayer> seen, ServerPlayer player) {
        double range = entity.m_6095_().m_20681_() * 16, dx = entity.m_20185_() - player.m_20185_(), dz = entity.m_20189_() - player.m_20189_();
        boolean near = entity != player && !entity.m_213877_() && entity.m_9236_() == this && player.m_9236_() == this && dx * dx + dz * dz <= range * range;
        if (near && seen.add(player)) {
            entity.m_6457_(player);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
        } else if (!near && seen.remove(player)) {
            entity.m_6452_(player);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.StopTracking(player, entity));
        }
    }

    /** players. */
    @Override
    public List<ServerPlayer> m_6907_() {
        return getAllEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }
}
