package com.nornetix.fight_more;

import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.nornetix.fight_more.effect.IMFModEffects;
import com.nornetix.fight_more.network.ModNetwork;
import net.corruptdog.cdm.world.CorruptWeaponCategories;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.forgeevent.SkillBuildEvent.ModRegistryWorker.SkillCreateEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.guard.GuardSkill;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreTest {
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();

    static long ours(Registry<?> registry) {
        return registry.m_6566_().stream().filter(id -> id.m_135827_().equals(Fight_more.MODID)).count();
    }

    @Test
    void modLoadRegistersEntriesChannelAndClientConfig() throws Exception {
        assertEquals(List.of(54L, 9L, 1L, 3L, 2L, 3L, 1L), List.of(ours(BuiltInRegistries.f_257033_), ours(BuiltInRegistries.f_256975_),
                ours(BuiltInRegistries.f_257049_), ours(BuiltInRegistries.f_256974_), ours(BuiltInRegistries.f_256876_),
                ours(BuiltInRegistries.f_257034_), ours(BuiltInRegistries.f_256780_)));
        assertNotNull(BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("fight_more", "chaos_knight")));
        assertEquals(new ResourceLocation("fight_more", "key_actions"), ModNetwork.INSTANCE.getName());
        assertEquals(10, ModNetwork.INSTANCE.messageTypes().size());

        Path file = ModLoader.configDir().resolve("fight_more-client.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("enable_back_render = true"), written);
        assertTrue(written.contains("toobig_weapons = [\"cataclysm:the_incinerator\", \"wom:solar\"]"), written);
        Files.writeString(file, written.replace("enable_back_render = true", "enable_back_render = false"));
        try {
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, ModLoader.configDir());
            assertFalse(FightMoreClientConfig.isBackRenderEnabled());
        } finally {
            Files.writeString(file, written);
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, ModLoader.configDir());
        }
    }

    @Test
    void commonSetupRegistersTheFourGameRulesWithTheirDefaults() {
        GameRules rules = SERVER.m_129783_().m_46469_();
        assertEquals(List.of("EpicFightNoStun", "EpicBowLock", "FriendlyFire", "PetProtection"), List.of(Fight_more.EPICFIGHTNOSTUN.m_46328_(),
                Fight_more.EPICBOWLOCK.m_46328_(), Fight_more.FRIENDLYFIRE.m_46328_(), Fight_more.PETPROTECTION.m_46328_()));
        assertEquals(List.of(false, true, false, false), List.of(rules.m_46207_(Fight_more.EPICFIGHTNOSTUN), rules.m_46207_(Fight_more.EPICBOWLOCK),
                rules.m_46207_(Fight_more.FRIENDLYFIRE), rules.m_46207_(Fight_more.PETPROTECTION)));
    }

    static List<String> ourItems(ResourceKey<CreativeModeTab> key) {
        return BuiltInRegistries.f_279662_.m_7745_(key.m_135782_()).getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()))
                .filter(id -> id.m_135827_().equals(Fight_more.MODID)).map(ResourceLocation::m_135815_).toList();
    }

    @Test
    void ingredientsTabListsTheGemsPotionsAndToolsInOrderAndNoOtherTabDoes() {
        assertEquals(List.of("gems_fire", "gems_soul", "gems_nether", "gems_void", "gems_bolt", "gems_tide", "gems_sand", "gems_sea",
                "gems_cloud", "gems_emob", "gems_core", "gems_green", "gems_paladin", "magic_potion", "strong_magic_potion",
                "dimension_teleport_item", "pet_whistle", "modifier_reroll"), ourItems(CreativeModeTabs.f_256968_));
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.all()) {
            if (key != CreativeModeTabs.f_256968_) assertEquals(List.of(), ourItems(key), key.toString());
        }
    }

    static GuardSkill.Builder buildParry(net.minecraftforge.eventbus.api.IEventBus bus, String skill) {
        GuardSkill.Builder builder = new GuardSkill.Builder();
        bus.post(new SkillCreateEvent<>(ResourceLocation.parse(skill), GuardSkill.Builder.class, builder));
        return builder;
    }

    @Test
    void withCdmovesetTheCompatModuleGivesTheEfnParryItsMotions() {
        GuardSkill.Builder parry = buildParry(ModLoader.get().getModEventBus(Fight_more.MODID), "efn:efn_parry");
        assertEquals(9, parry.guardMotions.size());
        assertEquals(Animations.UCHIGATANA_GUARD_HIT, parry.guardMotions.get(CorruptWeaponCategories.KATANA).apply(null, null));
        assertEquals(3, parry.advancedGuardMotions.get(CorruptWeaponCategories.S_SPEAR).apply(null, null).size());
        assertTrue(buildParry(ModLoader.get().getModEventBus(Fight_more.MODID), "epicfight:guard").guardMotions.isEmpty());

        ModList.get().remove("cdmoveset");
        try {
            FMLJavaModLoadingContext without = new FMLJavaModLoadingContext(Fight_more.MODID);
            new Fight_more(without);
            assertTrue(buildParry(without.getModEventBus(), "efn:efn_parry").guardMotions.isEmpty());
        } finally {
            ModList.get().add("cdmoveset");
        }
    }

    @Test
    void absorptionEffectsAddTheirAmountPerLevelAndTakeItBackWhenTheyEnd() {
        ServerPlayer player = SERVER.m_6846_().join("Absorber", false);
        player.m_7292_(new MobEffectInstance(IMFModEffects.LIGHT_ABSORPTION.get(), 100, 1));
        assertEquals(2.0F, player.m_6103_());
        player.m_7292_(new MobEffectInstance(IMFModEffects.INCREMENTAL_ABSORPTION.get(), 20, 2));
        assertEquals(11.0F, player.m_6103_());
        SERVER.tick(20);
        assertEquals(2.0F, player.m_6103_());
        player.m_21195_(IMFModEffects.LIGHT_ABSORPTION.get());
        assertEquals(0.0F, player.m_6103_());
    }
}
