// Stand-in for Minecraft (host): who runs a command, where, with which permission; replies go to that entity or the console.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import java.util.function.Supplier;

public class CommandSourceStack {
    public static final SimpleCommandExceptionType f_81286_ = new SimpleCommandExceptionType(Component.m_237115_("permissions.requires.player"));

    private final Entity entity;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;
    private final MinecraftServer server;

    public CommandSourceStack(Entity entity, Vec3 position, ServerLevel level, int permissionLevel, MinecraftServer server) {
        this.entity = entity;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    public Entity m_81373_() { return entity; }

    public ServerPlayer m_230896_() { return entity instanceof ServerPlayer p ? p : null; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw f_81286_.create();
    }

    public Vec3 m_81371_() { return position; }

    public ServerLevel m_81372_() { return level; }

    public MinecraftServer m_81377_() { return server; }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /** sendSuccess. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { tell(message.get()); }

    /** sendFailure: shown in red. */
    public void m_81352_(Component message) {
        tell(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
    }

    /**
     * Every reply comes here; broadcastToAdmins is ignored, whereas the real source also relays
     * success messages to operators and honours a silent flag.
     */
    private void tell(Component message) {
        if (entity instanceof Player p) p.m_213846_(message);
        else if (entity == null) server.getConsoleMessages().add(message);
    }
}
