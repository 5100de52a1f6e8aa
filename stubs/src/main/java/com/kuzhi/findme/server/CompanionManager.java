// Stand-in for Find Me: the mounts and companions each player registered (in the player's "find_me" data), brought back when far, and sent to the client.
package com.kuzhi.findme.server;

import com.kuzhi.findme.common.CompanionKind;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import java.util.ArrayList;
import java.util.List;

public class CompanionManager {
    /** Host side: what was sent to the clients, one line a packet. */
    public static final List<String> SENT = new ArrayList<>();

    private static CompoundTag registered(ServerPlayer player, CompanionKind kind) {
        return player.getPersistentData().m_128469_("find_me").m_128469_(kind.name());
    }

    private static void register(ServerPlayer player, CompanionKind kind, Entity entity) {
        CompoundTag data = player.getPersistentData().m_128469_("find_me");
        CompoundTag ofKind = registered(player, kind);
        ofKind.m_128379_(entity.m_20148_().toString(), true);
        data.m_128365_(kind.name(), ofKind);
        player.getPersistentData().m_128365_("find_me", data);
        syncToClient(player, kind);
    }

    /** The living mount the player rides is registered, once; the method runs to its end on every call. */
    public static void autoRegisterRiddenMount(ServerPlayer player) {
        if (player.m_20202_() instanceof LivingEntity mount && !registered(player, CompanionKind.MOUNT).m_128441_(mount.m_20148_().toString())) {
            register(player, CompanionKind.MOUNT, mount);
        }
    }

    public static void autoRegisterTamedCompanion(ServerPlayer player, LivingEntity living) {
        register(player, CompanionKind.COMPANION, living);
    }

    /** Registered mounts and companions more than 64 blocks away are brought to the player. */
    public static void tickPlayerSafety(ServerPlayer player) {
        for (Entity entity : player.m_9236_().getAllEntities()) {
            String id = entity.m_20148_().toString();
            boolean ours = registered(player, CompanionKind.MOUNT).m_128441_(id) || registered(player, CompanionKind.COMPANION).m_128441_(id);
            if (ours && entity.m_20280_(player) > 64 * 64) entity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        }
    }

    public static void syncToClient(ServerPlayer player, CompanionKind kind) {
        SENT.add(player.getScoreboardName() + " " + kind + " " + registered(player, kind).m_128431_());
    }

    public static void syncDeadToClient(ServerPlayer player) {
        SENT.add(player.getScoreboardName() + " dead");
    }
}
