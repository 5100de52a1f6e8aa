// Stand-in for Epic Fight: a compat module a mod loads for another mod: it gets the mod and Forge buses.
package yesman.epicfight.compat;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public interface ICompatModule {
    void onModEventBus(IEventBus bus);

    void onForgeEventBus(IEventBus bus);

    void onModEventBusClient(IEventBus bus);

    void onForgeEventBusClient(IEventBus bus);

    /** Builds the module and hands it the buses; the client ones only on a client. */
    static void loadCompatModule(FMLJavaModLoadingContext context, Class<? extends ICompatModule> type) {
        ICompatModule module;
        try {
            module = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build compat module " + type.getName(), e);
        }
        module.onModEventBus(context.getModEventBus());
        module.onForgeEventBus(MinecraftForge.EVENT_BUS);
        if (ModLoader.DIST == Dist.CLIENT) {
            module.onModEventBusClient(context.getModEventBus());
            module.onForgeEventBusClient(MinecraftForge.EVENT_BUS);
        }
    }
}
