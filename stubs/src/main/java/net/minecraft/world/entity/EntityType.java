// Stand-in for Minecraft (host): an entity type: its factory, its size (Minecraft's for its own types, 0.6 x 1.8 unless set), its tracking range,
// its spawn; its id is its registry key.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = vanilla("player", null, 0.6F, 1.8F);
    /**
     * Several mob types here, such as villager, witch, spider and wolf, create a plain Mob, unlike
     * Minecraft, where each of these types makes its own class.
     */
    public static final EntityType<Mob> f_20492_ = vanilla("villager", Mob::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20501_ = vanilla("zombie", net.minecraft.world.entity.monster.Zombie::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20562_ = vanilla("witch", Mob::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20511_ = vanilla("piglin", Mob::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20531_ = vanilla("zombified_piglin", Mob::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20512_ = vanilla("piglin_brute", Mob::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20513_ = vanilla("pillager", net.minecraft.world.entity.monster.Pillager::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20493_ = vanilla("vindicator", Mob::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20479_ = vanilla("spider", Mob::new, 1.4F, 0.9F);
    public static final EntityType<Mob> f_20458_ = vanilla("husk", net.minecraft.world.entity.monster.Husk::new, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20457_ = vanilla("horse", net.minecraft.world.entity.animal.horse.Horse::new, 1.3964844F, 1.6F);
    public static final EntityType<Mob> f_20499_ = vanilla("wolf", Mob::new, 0.6F, 0.85F);
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, 0.0F, 0.0F);
    /**
     * With no factory, creating an item entity gives null here, unlike Minecraft, whose item type
     * makes an ItemEntity.
     */
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ = vanilla("item", null, 0.25F, 0.25F);
    public static final EntityType<Entity> f_20564_ = vanilla("end_crystal", Entity::new, 2.0F, 2.0F);

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F, false);
    private int clientTrackingRange = 5;

    public EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    /** getDimensions. */
    public EntityDimensions m_20680_() { return dimensions; }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
        EntityType<T> type = new EntityType<>(factory);
        type.dimensions = new EntityDimensions(width, height, false);
        return Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation(name), type);
    }

    /** Touches this class so the vanilla types are registered. */
    public static void bootstrap() {}

    /** create: a new entity of this type in the level (not yet added), or null when it has no factory. */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** spawn: made at the block; a mob is finalized there (Forge's finalize event, then its equipment), then it joins the level. */
    public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // Only the position is set, at the block's horizontal centre, and no facing is given,
        // unlike Minecraft, which turns the new entity to a random yaw.
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        if (entity instanceof Mob mob) {
            MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob));
            mob.m_213945_(level.m_213780_(), new DifficultyInstance());
        }
        level.m_7967_(entity);
        return entity;
    }

    /** clientTrackingRange: in chunks. */
    public int m_20681_() { return clientTrackingRange; }

    /** getKey. */
    public static ResourceLocation m_20613_(EntityType<?> type) { return BuiltInRegistries.f_256780_.m_7981_(type); }

    /** getDescriptionId: entity.<namespace>.<path>. */
    public String m_20675_() { return "entity." + toString().replace(':', '.'); }

    /**
     * The category passed to of is dropped here, unlike Minecraft's builder, which keeps it for
     * the type it builds.
     */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F, false);
        private int clientTrackingRange = 5;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /** of. */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        /** sized. */
        public Builder<T> m_20699_(float width, float height) {
            dimensions = new EntityDimensions(width, height, false);
            return this;
        }

        /** clientTrackingRange. */
        public Builder<T> m_20702_(int range) {
            clientTrackingRange = range;
            return this;
        }

        /** build. */
        public EntityType<T> m_20712_(String id) {
            EntityType<T> type = new EntityType<>(factory);
            type.dimensions = dimensions;
            type.clientTrackingRange = clientTrackingRange;
            return type;
        }
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(this);
        return id == null ? "EntityType[unregistered]" : id.toString();
    }
}
