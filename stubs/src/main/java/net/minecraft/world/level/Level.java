// Stand-in for Minecraft (host): a level holding entities, with its dimension, time and random source.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.TickPriority;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public abstract class Level implements BlockGetter {
    /** Host side: a sound played or a particle shown, where. */
    public record Played(Object what, Vec3 pos) {}

    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));

    private static final RegistryAccess REGISTRY_ACCESS = new RegistryAccess();

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;
    protected final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Object[]> scheduledTicks = new ArrayList<>();
    private final List<Played> sounds = new ArrayList<>();
    protected final List<Played> particles = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final Set<Long> unloadedChunks = new HashSet<>();

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public RandomSource m_213780_() { return f_46441_; }

    public long m_46467_() { return gameTime; }

    public DamageSources m_269111_() { return damageSources; }

    /** getGameRules. */
    public GameRules m_46469_() { return gameRules; }

    /** getScoreboard. */
    public abstract net.minecraft.world.scores.Scoreboard m_6188_();

    /** getBlockState: air where nothing was set. */
    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** setBlock: a block that holds a block entity gets a new one; the old one goes. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        blocks.put(key, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(key);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity entity = entityBlock.m_142194_(key, state);
                if (entity != null) {
                    entity.m_142339_(this);
                    blockEntities.put(key, entity);
                }
            }
        }
        return true;
    }

    /** destroyBlock: air in its place. */
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /** getFluidState: water or lava blocks hold their fluid. */
    public net.minecraft.world.level.material.FluidState m_6425_(BlockPos pos) {
        Block block = m_8055_(pos).m_60734_();
        return new net.minecraft.world.level.material.FluidState(block == Blocks.f_49990_ ? net.minecraft.world.level.material.Fluids.f_76193_
                : block == Blocks.f_49991_ ? net.minecraft.world.level.material.Fluids.f_76195_ : net.minecraft.world.level.material.Fluids.f_76191_);
    }

    /** getBrightness: sky light 15 under open sky, else 0; block light fades by one a block from each light source. */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (e.getValue().m_60795_()) continue;
            if (layer == LightLayer.SKY && p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_()) return 0;
            if (layer == LightLayer.BLOCK) {
                int d = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
                light = Math.max(light, e.getValue().m_60791_() - d);
            }
        }
        return layer == LightLayer.SKY ? 15 : light;
    }
    /** isLoaded: whether the chunk holding the position is loaded. */
    public boolean m_46749_(BlockPos pos) { return !unloadedChunks.contains(chunk(pos)); }

    /** Host side: loads or unloads the chunk holding the position. */
    public void setChunkLoaded(BlockPos pos, boolean loaded) {
        if (loaded) unloadedChunks.remove(chunk(pos)); else unloadedChunks.add(chunk(pos));
    }

    private static long chunk(BlockPos pos) { return ((long) (pos.m_123341_() >> 4) << 32) ^ (pos.m_123343_() >> 4 & 0xFFFFFFFFL); }

    /** isEmptyBlock. */
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** scheduleTick: the block's tick runs after the delay, if it is still there. */
    public void m_186464_(BlockPos pos, Block block, int delay, TickPriority priority) {
        scheduledTicks.add(new Object[]{pos.m_7949_(), block, gameTime + delay});
    }

    /** playSound at a position. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Played(sound, new Vec3(x, y, z)));
    }

    /** playSound at a block. */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound from an entity. */
    public void m_6269_(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, source, volume, pitch);
    }

    /** addParticle. */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Played(particle, new Vec3(x, y, z)));
    }

    /** Host side: the sounds played in this level, in order. */
    public List<Played> getPlayedSounds() { return sounds; }

    /** Host side: the particles shown (client) or sent (server) in this level, in order. */
    public List<Played> getParticles() { return particles; }

    /** registryAccess. */
    public RegistryAccess m_9598_() { return REGISTRY_ACCESS; }

    /** addFreshEntity. */
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinLevelEvent(entity, this))) return false;
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** Host side: takes a removed entity out. */
    public void removeEntity(Entity entity) { entities.remove(entity.m_19879_()); }

    /** getEntity by id. */
    public Entity m_6815_(int id) { return entities.get(id); }

    /** Host side: every entity in the level. */
    public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }

    public List<? extends Player> m_6907_() {
        return entities.values().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    /** getEntitiesOfClass. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    /** getEntities in the box, excluding one entity. */
    public List<Entity> m_45933_(Entity except, AABB box) { return m_6249_(except, box, e -> true); }

    /** getEntities (any class), excluding one entity. */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    /** Host side: one tick of the level: time moves, every entity ticks (on the server after its despawn check), then each block entity whose block gives a ticker. */
    public void tick() {
        gameTime++;
        for (Object[] due : List.copyOf(scheduledTicks)) {
            if ((long) due[2] > gameTime) continue;
            scheduledTicks.remove(due);
            BlockPos pos = (BlockPos) due[0];
            BlockState state = m_8055_(pos);
            if (state.m_60734_() == due[1] && this instanceof net.minecraft.server.level.ServerLevel server) state.m_60734_().m_213897_(state, server, pos, f_46441_);
        }
        for (Entity e : getAllEntities()) {
            if (!e.m_213877_() && !f_46443_) e.m_6043_();
            if (!e.m_213877_()) e.m_8119_();
        }
        for (Map.Entry<BlockPos, BlockEntity> e : List.copyOf(blockEntities.entrySet())) {
            BlockState state = m_8055_(e.getKey());
            BlockEntityTicker<BlockEntity> ticker = state.m_60734_() instanceof EntityBlock block ? block.m_142354_(this, state, (BlockEntityType<BlockEntity>) e.getValue().m_58903_()) : null;
            if (ticker != null) ticker.m_155252_(this, e.getKey(), state, e.getValue());
        }
    }
}
