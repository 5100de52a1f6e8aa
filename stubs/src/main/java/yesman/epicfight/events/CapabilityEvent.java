// Stand-in for Epic Fight: attaches its patch to each player on the server, to the client's own player and to the other players it sees.
package yesman.epicfight.events;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.client.world.capabilites.entitypatch.player.AbstractClientPlayerPatch;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

@Mod.EventBusSubscriber(modid = "epicfight")
public class CapabilityEvent {
    @SubscribeEvent
    public static void attachEntityCapability(AttachCapabilitiesEvent<?> event) {
        PlayerPatch patch;
        // Only players get a patch in this stub, and every other entity returns without one,
        // unlike Epic Fight, which also attaches patches to the non-player living entities it
        // supports.
        if (event.getObject() instanceof ServerPlayer) patch = new ServerPlayerPatch();
        else if (event.getObject() instanceof LocalPlayer) patch = new LocalPlayerPatch();
        else if (event.getObject() instanceof RemotePlayer) patch = new AbstractClientPlayerPatch<>();
        else return;
        patch.onConstructed((Player) event.getObject());
        LazyOptional<EntityPatch> value = LazyOptional.of(() -> patch);
        event.addCapability(new ResourceLocation("epicfight", "entity_cap"), new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap) {
                return cap == EpicFightCapabilities.CAPABILITY_ENTITY ? value.cast() : LazyOptional.empty();
            }
        });
    }
}
