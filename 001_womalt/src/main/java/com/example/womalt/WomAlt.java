/*
 * Boots the mod. The constructor takes the mod event bus from the loading context and passes it to
 * five registry holders, then sets up the message channel, which takes no bus.
 */
package com.example.womalt;

import com.example.womalt.network.ModMessages;
import com.example.womalt.registry.ModCreativeTabs;
import com.example.womalt.registry.ModItems;
import com.example.womalt.registry.ModParticles;
import com.example.womalt.registry.ModRecipes;
import com.example.womalt.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point: hands every register to the mod bus and opens the network channel.
 */
@Mod(WomAlt.MODID)
public class WomAlt {
    /**
     * The same namespace is also written out as the literal "womalt" in the subscriber
     * annotations, so a change here has to be repeated there.
     */
    public static final String MODID = "womalt";

    public WomAlt(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModParticles.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModSounds.register(modEventBus);
        ModMessages.register();
    }
}
