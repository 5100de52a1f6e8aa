// Stand-in for Minecraft (host): an entity: id, UUID, position, rotation, motion, level, tags, persistent data.
package net.minecraft.world.entity;

import net.minecraft.CrashReportCategory;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_ = UUID.randomUUID();
    private Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    private boolean removed;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public boolean f_19864_;
    private int remainingFireTicks;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean onGround = true;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private Pose pose = Pose.STANDING;
    private Collection<ICapabilityProvider> capabilities;
    private SynchedEntityData entityData = new SynchedEntityData();
    /** wasTouchingWater. */
    public boolean f_19798_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }

    public int m_19879_() { return id; }

    /** setId. */
    public void m_20234_(int id) { this.id = id; }

    public UUID m_20148_() { return f_19820_; }

    /** setUUID. */
    public void m_20084_(UUID id) { f_19820_ = id; }

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public RandomSource m_217043_() { return f_19796_; }

    public Vec3 m_20182_() { return position; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    /** setPos. */
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    /** moveTo. */
    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }

    /** absMoveTo. */
    public void m_20343_(double x, double y, double z) { m_6034_(x, y, z); }

    /** blockPosition. */
    public BlockPos m_20183_() { return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_); }

    /** getBlockY. */
    public int m_146904_() { return m_20183_().m_123342_(); }

    /** getBbHeight: its type's height. */
    public float m_20206_() { return type.m_20680_().f_20378_; }

    /** getBbWidth: its type's width. */
    public float m_20205_() { return type.m_20680_().f_20377_; }

    /** setSecondsOnFire. */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    /** getRemainingFireTicks. */
    public int m_20094_() { return remainingFireTicks; }

    /** moveTo. */
    public void m_20219_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean value) { shiftKeyDown = value; }

    /** isCrouching: while the shift key is down. */
    public boolean m_6047_() { return shiftKeyDown; }

    public boolean m_20142_() { return sprinting; }

    public void m_6858_(boolean value) { sprinting = value; }

    /** onGround: an entity stands on the ground until it is set otherwise. */
    public boolean m_20096_() { return onGround; }

    public void m_6853_(boolean value) { onGround = value; }

    /** getVehicle / isPassenger. */
    public Entity m_20202_() { return vehicle; }

    public boolean m_20159_() { return vehicle != null; }

    /** startRiding: Forge's mount event may cancel it. */
    public boolean m_20329_(Entity vehicle) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityMountEvent(this, vehicle, level, true))) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** stopRiding. */
    public void m_8127_() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    /** Host side: the client's copy of an entity shares the server entity's synched values. */
    public void syncFrom(Entity server) { entityData = server.entityData; }

    /** getPassengers. */
    public List<Entity> m_20197_() { return passengers; }

    public Pose m_20089_() { return pose; }

    public void m_20124_(Pose pose) { this.pose = pose; }

    /** startSeenByPlayer: the player now tracks this entity. */
    public void m_6457_(net.minecraft.server.level.ServerPlayer player) {}

    /** stopSeenByPlayer: the player no longer tracks this entity. */
    public void m_6452_(net.minecraft.server.level.ServerPlayer player) {}

    /** checkDespawn: a plain entity stays. */
    public void m_6043_() {}

    /** getEntityData. */
    public SynchedEntityData m_20088_() { return entityData; }

    /** isInWater. */
    public boolean m_20069_() { return f_19798_ || level.m_6425_(m_20183_()).m_192917_(net.minecraft.world.level.material.Fluids.f_76193_); }

    /** Forge: whether the eyes are in a fluid of the type. */
    public boolean isEyeInFluidType(net.minecraftforge.fluids.FluidType type) {
        return level.m_6425_(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())).m_76152_().getFluidType() == type;
    }

    /** isOnFire. */
    public boolean m_6060_() { return remainingFireTicks > 0; }

    /** getStringUUID. */
    public String m_20149_() { return f_19820_.toString(); }

    /** getScoreboardName: its UUID; a player's name. */
    public String m_6302_() { return m_20149_(); }

    /** spawnAtLocation: the stack dropped here as an item entity. */
    public net.minecraft.world.entity.item.ItemEntity m_19983_(net.minecraft.world.item.ItemStack stack) {
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    /** readAdditionalSaveData: a plain entity keeps nothing more. */
    public void m_7378_(CompoundTag tag) {}

    /** getDisplayName. */
    public Component m_5446_() { return m_7755_(); }

    /** getSoundSource. */
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    /** playSound: heard around the entity. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (level != null) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    /** getYHeadRot. */
    public float m_6080_() { return yRot; }

    /** moveTo with rotation. */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public float m_20192_() { return 1.62f; }

    /** getEyeY. */
    public double m_20188_() { return position.f_82480_ + m_20192_(); }

    /** getEyePosition. */
    public Vec3 m_146892_() { return new Vec3(position.f_82479_, m_20188_(), position.f_82481_); }

    /** getLookAngle: unit vector from the rotation. */
    public Vec3 m_20154_() { return m_20171_(xRot, yRot); }

    /** calculateViewVector: unit vector of a pitch and yaw (degrees). */
    protected final Vec3 m_20171_(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getViewVector: the look at partial tick (here: the current rotation). */
    public Vec3 m_20252_(float partialTick) { return m_20154_(); }

    /** getUpVector: up from the look, square to it. */
    public Vec3 m_20289_(float partialTick) { return m_20171_(xRot - 90, yRot); }

    /** getBoundingBox: the type's width and height, standing at the feet. */
    public AABB m_20191_() {
        double half = m_20205_() / 2.0;
        return new AABB(position.f_82479_ - half, position.f_82480_, position.f_82481_ - half, position.f_82479_ + half, position.f_82480_ + m_20206_(), position.f_82481_ + half);
    }

    public Set<String> m_19880_() { return tags; }

    public boolean m_20049_(String tag) { return tags.add(tag); }

    public boolean m_20137_(String tag) { return tags.remove(tag); }

    public CompoundTag getPersistentData() { return persistentData; }

    /** Forge: the capabilities attached by AttachCapabilitiesEvent, gathered when first asked for. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        if (capabilities == null) {
            AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
            MinecraftForge.EVENT_BUS.post(event);
            capabilities = event.getCapabilities().values();
        }
        for (ICapabilityProvider provider : capabilities) {
            LazyOptional<T> value = provider.getCapability(cap);
            if (value.isPresent()) return value;
        }
        return LazyOptional.empty();
    }

    public Component m_7755_() { return Component.m_237113_(String.valueOf(type)); }

    /** fillCrashReportCategory. */
    public void m_7976_(CrashReportCategory category) { category.m_128159_("Entity Type", type).m_128159_("Entity ID", id); }

    /** interact: a plain entity does nothing when a player uses it. */
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }

    /** hurt: a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** tick. */
    public void m_8119_() { f_19797_++; }

    public boolean m_213877_() { return removed; }

    public boolean m_6084_() { return !removed; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_WITH_PLAYER }

    /** discard. */
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    /** remove: out of its level. */
    public void m_142687_(RemovalReason reason) {
        removed = true;
        if (level != null) level.removeEntity(this);
    }

    /** distanceTo. */
    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }

    /** distanceToSqr. */
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }
}
