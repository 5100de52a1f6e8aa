// Stand-in for Invincible: at common setup it has every mod build its duplicated animations; a combo key
// pressed on the client reaches the server, which runs the held weapon's combo skill for that key.
package com.p1nero.invincible;

import com.p1nero.invincible.api.forgeevent.DuplicateAnimationRegistryEvent;
import com.p1nero.invincible.api.skill.ComboBasicAttack;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import java.util.function.Supplier;

@Mod("invincible")
public class Invincible {
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("invincible", "main"), () -> "1", "1"::equals, "1"::equals);

    /** The client's request after a combo key (1, 3 or 4) is pressed. */
    public record KeyPressed(int key) {}

    public Invincible(FMLJavaModLoadingContext context) {
        context.getModEventBus().addListener((FMLCommonSetupEvent event) -> ModLoader.get().postEvent(new DuplicateAnimationRegistryEvent()));
        CHANNEL.registerMessage(0, KeyPressed.class, (message, buf) -> buf.writeInt(message.key()), buf -> new KeyPressed(buf.readInt()), Invincible::handle);
    }

    /** Server side: the sender's weapon innate skill, if it is a combo, runs for the key. */
    private static void handle(KeyPressed message, Supplier<NetworkEvent.Context> context) {
        ServerPlayerPatch patch = EpicFightCapabilities.getEntityPatch(context.get().getSender(), ServerPlayerPatch.class);
        SkillContainer container = patch == null ? null : patch.getSkill(SkillSlots.WEAPON_INNATE);
        if (container != null && container.getSkill() instanceof ComboBasicAttack combo) {
            FriendlyByteBuf args = new FriendlyByteBuf();
            args.writeInt(message.key());
            combo.executeOnServer(container, args);
        }
        context.get().setPacketHandled(true);
    }
}
