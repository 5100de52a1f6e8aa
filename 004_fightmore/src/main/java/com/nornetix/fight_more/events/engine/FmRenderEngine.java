/*
 * Registers Epic Fight patched item renderers on the client. A mod-bus listener receives the
 * item-renderer registration event and binds each item id to the constructor of a renderer class
 * in this package. Most ids use this mod's namespace, and two use other mods' namespaces.
 */
package com.nornetix.fight_more.events.engine;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;

/**
 * Client-only. The subscriber annotation attaches the static handler below to the mod event bus
 * under the fight_more mod id.
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "fight_more", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class FmRenderEngine {
    // LOWEST priority means this handler runs after any higher-priority handlers for the same
    // event.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void registerRenderer(PatchedRenderersEvent.RegisterItemRenderer event) {
        // Each constructor reference acts as the factory for its id, and the renderer constructors
        // shown take the item's JsonElement.
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "solar_p"), RenderSolarp::new);
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "satsujin_p"), RenderSatsujinp::new);
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "moonless_p"), RenderMoonlessp::new);
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "gesetz_p"), RenderGesetzp::new);
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "herrscher_p"), RenderHerrscherp::new);

        // cataclysm and dungeons and combat integration
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("dungeons_and_combat", "oath_sword"), RenderOath::new);
        // The renderer for this foreign item draws through the base class correction matrix rather
        // than armature joints.
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("cataclysm", "new_incinerator"), RenderIncinerator::new);

        //fight more
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "solaro"), RenderSolaro::new);
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "solar_b"), RenderSolarb::new);
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "satsujin_b"), RenderSatsujinb::new);
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "moonless_b"), RenderMoonlessb::new);
        // The gesetz_b renderer differs from the gesetz_p renderer only in which handle item it
        // draws at the hand joint.
        event.addItemRenderer(ResourceLocation.fromNamespaceAndPath("fight_more", "gesetz_b"), RenderGesetzb::new);
    }
}
