// Stand-in for Forge (host): the loading context handed to a mod while it is built.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private static final ThreadLocal<FMLJavaModLoadingContext> ACTIVE = new ThreadLocal<>();

    private final String modId;
    private final IEventBus modEventBus = BusBuilder.builder();

    /**
     * Built from a bare mod id with a bus of its own, whereas Forge builds this context from the
     * mod's container and takes the bus from there.
     */
    public FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
    }

    /** The context of the mod being loaded on this thread. */
    public static FMLJavaModLoadingContext get() {
        FMLJavaModLoadingContext context = ACTIVE.get();
        if (context == null) throw new IllegalStateException("No mod is being loaded");
        return context;
    }

    public static void setActive(FMLJavaModLoadingContext context) {
        if (context == null) ACTIVE.remove(); else ACTIVE.set(context);
    }

    public String getModId() { return modId; }

    public IEventBus getModEventBus() { return modEventBus; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, modId));
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        ConfigTracker.INSTANCE.trackConfig(new ModConfig(type, spec, modId, fileName));
    }
}
