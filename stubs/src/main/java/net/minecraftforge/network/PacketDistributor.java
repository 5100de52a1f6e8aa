// Stand-in for Forge (host): who a packet from the server goes to, or that it goes to the server.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class PacketDistributor<T> {
    /** How far a player tracks other entities, in blocks. */
    public static final double TRACKING_RANGE = 128;

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> List.of(p));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(v -> ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_());
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(e -> trackers(e, false));
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(e -> trackers(e, true));
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(null);

    private final Function<T, List<ServerPlayer>> targets;

    private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(targets == null ? null : () -> targets.apply(input.get()));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    /** Players in the entity's level within tracking range (and the entity itself when asked). */
    private static List<ServerPlayer> trackers(Entity entity, boolean self) {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
            boolean isSelf = player == entity;
            if (isSelf ? self : player.m_9236_() == entity.m_9236_() && player.m_20270_(entity) <= TRACKING_RANGE) out.add(player);
        }
        return out;
    }

    /** Where a packet goes: players (null for the server). */
    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) { this.players = players; }

        public boolean toServer() { return players == null; }

        public List<ServerPlayer> players() { return players.get(); }
    }
}
