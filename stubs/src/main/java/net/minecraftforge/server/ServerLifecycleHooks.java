// Stand-in for Forge (host): the running server, and the start of the game as single player does it.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }

    /** Host side: loads the mods and starts the integrated server, once; later calls return the same server. */
    public static synchronized MinecraftServer startIntegratedServer() {
        ModLoader.get().loadMods();
        return currentServer != null ? currentServer : new MinecraftServer();
    }
}
