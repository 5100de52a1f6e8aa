// Stand-in for Minecraft (host): a player on the server.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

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
