// Stand-in for Minecraft (host): a level on the server.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

import java.util.List;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final StructureTemplateManager structures = new StructureTemplateManager();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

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

    /** players. */
    @Override
    public List<ServerPlayer> m_6907_() {
        return getAllEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }
}
