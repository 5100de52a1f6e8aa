// Stand-in for Minecraft (host): the integrated server: levels by dimension, players, the scoreboard, commands, ticks.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final Commands commands = new Commands();
    private final RecipeManager recipeManager = new RecipeManager();
    private final List<Component> consoleMessages = new ArrayList<>();
    private final List<Pack> packs;
    private int tickCount;

    /** Starts the server: gathers the packs the mods' finders offer, loads the recipes of the mods' data, creates and loads its levels and has the mods register their commands. */
    public MinecraftServer() {
        AddPackFindersEvent finders = new AddPackFindersEvent();
        ModLoader.get().postEvent(finders);
        packs = finders.getPacks();
        recipeManager.load(ModLoader.get().dataFiles("recipes"));
        List<ResourceKey<Level>> keys = new ArrayList<>(List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_));
        for (ResourceLocation id : ModLoader.get().dataFiles("dimension").keySet()) keys.add(ResourceKey.m_135785_(Registries.f_256858_, id));
        for (ResourceKey<Level> key : keys) {
            levels.put(key, new ServerLevel(this, key));
        }
        ServerLifecycleHooks.setCurrentServer(this);
        for (ServerLevel level : levels.values()) MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
    }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }

    /** getLevel: the level of the dimension, or null. */
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }

    public Iterable<ServerLevel> m_129785_() { return levels.values(); }

    public Collection<ResourceKey<Level>> m_129784_() { return levels.keySet(); }

    public PlayerList m_6846_() { return playerList; }

    public Commands m_129892_() { return commands; }

    /** getScoreboard. */
    public ServerScoreboard m_129896_() { return scoreboard; }

    /** getRecipeManager. */
    public RecipeManager m_129894_() { return recipeManager; }

    public int m_129921_() { return tickCount; }

    /** createCommandSourceStack: the console, with every permission. */
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(null, Vec3.f_82478_, m_129783_(), 4, this);
    }

    /** Host side: the packs found at start. */
    public List<Pack> getPacks() { return packs; }

    /** Host side: what the console was told. */
    public List<Component> getConsoleMessages() { return consoleMessages; }

    /** tickServer: Forge's server tick start, every level between its own tick start and end, then the server tick's end. */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : List.copyOf(levels.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Host side: runs the given number of ticks; the single-player client ticks after each. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            m_5705_(() -> true);
            net.minecraft.client.Minecraft.m_91087_().m_91398_();
        }
    }
}
