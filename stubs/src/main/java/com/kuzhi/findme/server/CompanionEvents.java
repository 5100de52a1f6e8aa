// Stand-in for Find Me: its server event handlers: ridden mounts and tamed animals are registered; the data goes with a cloned player.
package com.kuzhi.findme.server;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CompanionEvents {
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.player instanceof ServerPlayer player) CompanionManager.autoRegisterRiddenMount(player);
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        event.getEntity().getPersistentData().m_128365_("find_me", event.getOriginal().getPersistentData().m_128469_("find_me"));
    }

    @SubscribeEvent
    public void onAnimalTame(AnimalTameEvent event) {
        if (event.getTamer() instanceof ServerPlayer player) CompanionManager.autoRegisterTamedCompanion(player, event.getAnimal());
    }
}
