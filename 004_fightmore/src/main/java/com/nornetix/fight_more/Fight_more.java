/*
 * Sets up the mod when the loader constructs it. The constructor registers the client config, the
 * network channel and each deferred registry on the mod event bus, then hooks two mod-bus
 * listeners. One listener adds the mod's items to a creative tab and the other registers four game
 * rules. The game-rule keys are public static fields that other code reads. They stay null until
 * common setup has run, so any read before that point sees null.
 */
package com.nornetix.fight_more;

import com.nornetix.fight_more.blockentity.ModBlockEntities;
import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.nornetix.fight_more.effect.IMFModEffects;
import com.nornetix.fight_more.enchantment.ModEnchantments;
import com.nornetix.fight_more.entity.ModEntities;
import com.nornetix.fight_more.events.EfnXOtherModsParryCompat;
import com.nornetix.fight_more.item.ModBlocks;
import com.nornetix.fight_more.item.ModItems;
import com.nornetix.fight_more.network.ModNetwork;
import com.nornetix.fight_more.particle.FMparticles;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import yesman.epicfight.compat.ICompatModule;

@Mod(Fight_more.MODID)
public class Fight_more {
    public static final String MODID = "fight_more";
    /**
     * Each key is filled only in commonSetup and is null before then, so anything that reads these
     * rules must run after common setup.
     */
    public static GameRules.Key<GameRules.BooleanValue> EPICFIGHTNOSTUN;
    public static GameRules.Key<GameRules.BooleanValue> EPICBOWLOCK;
    public static GameRules.Key<GameRules.BooleanValue> FRIENDLYFIRE;
    public static GameRules.Key<GameRules.BooleanValue> PETPROTECTION;
    /**
     * All registration here happens on the mod bus during construction, which is the point at
     * which deferred registers must be attached. Attaching them later would mean their entries
     * never register.
     */
    public Fight_more(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        context.registerConfig(ModConfig.Type.CLIENT, FightMoreClientConfig.SPEC);
        // The network channel is set up first, so it exists before any event that might send
        // packets.
        ModNetwork.register();
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        IMFModEffects.register(modEventBus);
        ModEnchantments.register(modEventBus);
        FMparticles.register(modEventBus);
        ModEntities.register(modEventBus);
        // Method references bind both listeners to this instance; the bus calls them later, in its
        // own lifecycle order.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addItemsToCreativeTabs);
        // The Epic Fight compat module loads only when the mod with id "cdmoveset" is present, so
        // the parry compat class is never touched otherwise.
        if(ModList.get().isLoaded("cdmoveset")){
            ICompatModule.loadCompatModule(context, EfnXOtherModsParryCompat.class);
        }

    }

    /**
     * Runs once for every tab being built. The key comparison limits the additions to that one
     * tab, and the items appear in the order they are added.
     */
    private void addItemsToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ModItems.GEMS_FIRE::get);
            event.m_246326_(ModItems.GEMS_SOUL::get);
            event.m_246326_(ModItems.GEMS_NETHER::get);
            event.m_246326_(ModItems.GEMS_VOID::get);
            event.m_246326_(ModItems.GEMS_BOLT::get);
            event.m_246326_(ModItems.GEMS_TIDE::get);
            event.m_246326_(ModItems.GEMS_SAND::get);
            event.m_246326_(ModItems.GEMS_SEA::get);
            event.m_246326_(ModItems.GEMS_CLOUD::get);
            event.m_246326_(ModItems.GEMS_EMOB::get);
            event.m_246326_(ModItems.GEMS_CORE::get);
            event.m_246326_(ModItems.GEMS_GREEN::get);
            event.m_246326_(ModItems.GEMS_PALADIN::get);

            event.m_246326_(ModItems.MAGIC_POTION::get);
            event.m_246326_(ModItems.STRONG_MAGIC_POTION::get);
            event.m_246326_(ModItems.DIMENSION_TELEPORT_ITEM::get);
            event.m_246326_(ModItems.PET_WHISTLE::get);
            event.m_246326_(ModItems.MODIFIER_REROLL::get);

        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // All four rules are registered in the MISC category. EpicBowLock defaults to true and the
        // other three default to false.
        EPICFIGHTNOSTUN = GameRules.m_46189_("EpicFightNoStun", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
        EPICBOWLOCK = GameRules.m_46189_("EpicBowLock", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(true));
        FRIENDLYFIRE = GameRules.m_46189_("FriendlyFire", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
        PETPROTECTION = GameRules.m_46189_("PetProtection", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));
    }
}
