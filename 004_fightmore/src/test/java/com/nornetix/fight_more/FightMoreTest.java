/*
 * Exercises the fight_more mod inside one integrated server that all tests share: registry and
 * creative-tab contents, client config loading, game-rule defaults, the cdmoveset compat hook,
 * absorption effects, every gem weapon's key actions, delayed tasks and the tidecaller effect.
 * Because SERVER and PLAYER are static and shared, several tests put back what they change (the
 * config file, the mod list, held items, leftover entities) in finally blocks or at their end. Key
 * actions go in as KeyPressPacket messages through ModNetwork, and their results are read from the
 * server level, the player's Epic Fight patch and the client's particle list.
 */
package com.nornetix.fight_more;

import com.eeeab.eeeabsmobs.sever.ability.AbilityHandler;
import com.github.L_Ender.cataclysm.entity.projectile.Tidal_Tentacle_Entity;
import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.nornetix.fight_more.effect.IMFModEffects;
import com.nornetix.fight_more.events.DuplicateAnimationRegistryEvents;
import com.nornetix.fight_more.item.DimensionTeleportItem;
import com.nornetix.fight_more.item.ModItems;
import com.nornetix.fight_more.network.KeyPressPacket;
import com.nornetix.fight_more.network.ModNetwork.KeyType;
import com.nornetix.fight_more.network.ModNetwork;
import com.nornetix.fight_more.utils.DelayTaskUtil;
import com.eeeab.eeeabsmobs.sever.entity.effect.projectile.EntityThrownDoomboltAxe;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.Projectile.AnnihilationBombEntity;
import net.corruptdog.cdm.world.CorruptWeaponCategories;
import net.corruptdog.cdm.world.item.CDAddonItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.api.forgeevent.SkillBuildEvent.ModRegistryWorker.SkillCreateEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.main.EpicFightMod;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreTest {
    /**
     * Started once when the class loads, so every test runs against the same world, players and
     * scoreboard.
     */
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();
    /** The first to join: the local player of the client, who presses the keys. */
    static final ServerPlayer PLAYER = SERVER.m_6846_().join("Steve", true);

    /**
     * Counts the registry's ids whose namespace is the mod's id, so entries that other mods add to
     * the same registry are left out.
     */
    static long ours(Registry<?> registry) {
        return registry.m_6566_().stream().filter(id -> id.m_135827_().equals(Fight_more.MODID)).count();
    }

    @Test
    void modLoadRegistersEntriesChannelAndClientConfig() throws Exception {
        // The expected counts pair up by position with the seven registries, so reordering either
        // list breaks the match.
        assertEquals(List.of(54L, 9L, 1L, 3L, 2L, 3L, 1L), List.of(ours(BuiltInRegistries.f_257033_), ours(BuiltInRegistries.f_256975_),
                ours(BuiltInRegistries.f_257049_), ours(BuiltInRegistries.f_256974_), ours(BuiltInRegistries.f_256876_),
                ours(BuiltInRegistries.f_257034_), ours(BuiltInRegistries.f_256780_)));
        assertNotNull(BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("fight_more", "chaos_knight")));
        assertEquals(new ResourceLocation("fight_more", "key_actions"), ModNetwork.INSTANCE.getName());
        // The channel must carry exactly ten message types; adding or dropping one changes this
        // count.
        assertEquals(10, ModNetwork.INSTANCE.messageTypes().size());

        // Reads the client config file as the mod wrote it with defaults, then edits it on disk
        // and reloads it to check that file values reach FightMoreClientConfig.
        Path file = ModLoader.configDir().resolve("fight_more-client.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("enable_back_render = true"), written);
        assertTrue(written.contains("toobig_weapons = [\"cataclysm:the_incinerator\", \"wom:solar\"]"), written);
        // Flips enable_back_render and fills gem_blacklist with two entries, one upper-case and
        // one lower-case, both naming the same item.
        Files.writeString(file, written.replace("enable_back_render = true", "enable_back_render = false")
                .replace("gem_blacklist = []", "gem_blacklist = [\"Fight_More:Agony_P\", \"fight_more:agony_p\"]"));
        try {
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, ModLoader.configDir());
            assertFalse(FightMoreClientConfig.isBackRenderEnabled());
            // An entry that is no valid id is skipped; the valid one still counts.
            assertTrue(FightMoreClientConfig.isGEMBlacklisted(ModItems.AGONY_P.get()));
        } finally {
            // The blacklist set is emptied before the original text is written back and reloaded,
            // so later tests see the default config.
            FightMoreClientConfig.gemBlacklistedItems.clear();
            Files.writeString(file, written);
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, ModLoader.configDir());
        }
    }

    @Test
    void commonSetupRegistersTheFourGameRulesWithTheirDefaults() {
        GameRules rules = SERVER.m_129783_().m_46469_();
        // Names and defaults are compared as position-matched lists: only EpicBowLock starts true,
        // and the other three start false.
        assertEquals(List.of("EpicFightNoStun", "EpicBowLock", "FriendlyFire", "PetProtection"), List.of(Fight_more.EPICFIGHTNOSTUN.m_46328_(),
                Fight_more.EPICBOWLOCK.m_46328_(), Fight_more.FRIENDLYFIRE.m_46328_(), Fight_more.PETPROTECTION.m_46328_()));
        assertEquals(List.of(false, true, false, false), List.of(rules.m_46207_(Fight_more.EPICFIGHTNOSTUN), rules.m_46207_(Fight_more.EPICBOWLOCK),
                rules.m_46207_(Fight_more.FRIENDLYFIRE), rules.m_46207_(Fight_more.PETPROTECTION)));
    }

    static List<String> ourItems(ResourceKey<CreativeModeTab> key) {
        // Looks the tab up by its key, turns each displayed stack into its item id, keeps only the
        // mod's ids and returns their paths in display order; a tab with none of the mod's items
        // gives an empty list.
        return BuiltInRegistries.f_279662_.m_7745_(key.m_135782_()).getDisplayItems().stream()
                .map(stack -> BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()))
                .filter(id -> id.m_135827_().equals(Fight_more.MODID)).map(ResourceLocation::m_135815_).toList();
    }

    @Test
    void ingredientsTabListsTheGemsPotionsAndToolsInOrderAndNoOtherTabDoes() {
        // Order matters here: thirteen gems, then the two potions, then the three tools, eighteen
        // entries in all.
        assertEquals(List.of("gems_fire", "gems_soul", "gems_nether", "gems_void", "gems_bolt", "gems_tide", "gems_sand", "gems_sea",
                "gems_cloud", "gems_emob", "gems_core", "gems_green", "gems_paladin", "magic_potion", "strong_magic_potion",
                "dimension_teleport_item", "pet_whistle", "modifier_reroll"), ourItems(CreativeModeTabs.f_256968_));
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.all()) {
            // Every other tab must show none of the mod's items, and the tab key is used as the
            // failure message.
            if (key != CreativeModeTabs.f_256968_) assertEquals(List.of(), ourItems(key), key.toString());
        }
    }

    /**
     * Casts the looked-up skill to GuardSkill, so a skill of any other kind fails with a
     * ClassCastException.
     */
    static GuardSkill.Builder motions(String skill) { return ((GuardSkill) SkillManager.getSkill(skill)).getMotions(); }

    @Test
    void withCdmovesetTheCompatModuleGivesTheEfnParryItsMotionsAndSixCategoriesTheirIcons() {
        GuardSkill.Builder parry = motions("efn:efn_parry");
        assertEquals(9, parry.guardMotions.size());
        // The motion functions are called with null arguments, so these entries must not read
        // their arguments.
        assertEquals(Animations.UCHIGATANA_GUARD_HIT, parry.guardMotions.get(CorruptWeaponCategories.KATANA).apply(null, null));
        assertEquals(3, parry.advancedGuardMotions.get(CorruptWeaponCategories.S_SPEAR).apply(null, null).size());
        // The compat code touches only efn's parry; the stock Epic Fight guard keeps no guard
        // motions of its own.
        assertTrue(motions("epicfight:guard").guardMotions.isEmpty());
        assertEquals(6, EpicFightMod.getCategoryIcons().size());
        assertEquals(CDAddonItems.KATANA.get(), EpicFightMod.getCategoryIcons().get(CorruptWeaponCategories.KATANA).m_41720_());

        // Takes cdmoveset out of the mod list, builds a fresh loading context and mod instance,
        // and posts the parry's SkillCreateEvent on that bus, so the check shows the compat
        // listener is not registered when the mod is absent.
        ModList.get().remove("cdmoveset");
        try {
            FMLJavaModLoadingContext without = new FMLJavaModLoadingContext(Fight_more.MODID);
            new Fight_more(without);
            GuardSkill.Builder builder = new GuardSkill.Builder();
            without.getModEventBus().post(new SkillCreateEvent<>(new ResourceLocation("efn", "efn_parry"), GuardSkill.Builder.class, builder));
            assertTrue(builder.guardMotions.isEmpty());
        } finally {
            // Restored in finally so the shared mod list is whole again for other tests even if an
            // assertion fails.
            ModList.get().add("cdmoveset");
        }
    }

    @Test
    void absorptionEffectsAddTheirAmountPerLevelAndTakeItBackWhenTheyEnd() {
        ServerPlayer player = SERVER.m_6846_().join("Absorber", false);
        player.m_6034_(100, 64, 100);
        // Amplifier 1 is level 2 and gives 2.0, so light absorption adds 1 per level.
        player.m_7292_(new MobEffectInstance(IMFModEffects.LIGHT_ABSORPTION.get(), 100, 1));
        assertEquals(2.0F, player.m_6103_());
        // Amplifier 2 is level 3; the total rises from 2 to 11, so incremental absorption adds 3
        // per level.
        player.m_7292_(new MobEffectInstance(IMFModEffects.INCREMENTAL_ABSORPTION.get(), 20, 2));
        assertEquals(11.0F, player.m_6103_());
        // After its 20 ticks the incremental effect ends and takes its 9 back, leaving the 2.0
        // from the light effect.
        SERVER.tick(20);
        assertEquals(2.0F, player.m_6103_());
        player.m_21195_(IMFModEffects.LIGHT_ABSORPTION.get());
        assertEquals(0.0F, player.m_6103_());
    }

    /**
     * One gem key press: the ticks before its entity should appear, that entity's type id or null,
     * the cooldown expected at once, and whether the target loses health and whether client
     * particles grow.
     */
    record Press(String gem, KeyType key, int ticks, String spawned, int cooldown, boolean hurts, boolean particles) {}

    /**
     * Pressed in this order against one target; sea's key B comes last, and its tidecaller effect
     * is checked after the loop.
     */
    static final List<Press> PRESSES = List.of(
            new Press("soul", KeyType.KEY_A, 0, "cataclysm:phantom_halberd", 160, true, false),
            new Press("soul", KeyType.KEY_B, 10, "cataclysm:phantom_halberd", 240, false, false),
            new Press("fire", KeyType.KEY_A, 6, "cataclysm:flare_bomb", 120, false, false),
            new Press("fire", KeyType.KEY_B, 12, "cataclysm:screen_shake", 200, true, true),
            new Press("nether", KeyType.KEY_A, 0, "cataclysm:flare_bomb", 100, false, false),
            new Press("nether", KeyType.KEY_B, 20, "cataclysm:screen_shake", 240, true, true),
            new Press("void", KeyType.KEY_A, 0, "cataclysm:void_rune", 140, false, false),
            new Press("void", KeyType.KEY_B, 8, "cataclysm:void_rune", 240, false, false),
            new Press("bolt", KeyType.KEY_A, 0, "cataclysm:lightning_spear", 120, false, false),
            new Press("bolt", KeyType.KEY_B, 20, "cataclysm:lightning_storm", 300, false, true),
            new Press("tide", KeyType.KEY_A, 10, "cataclysm:wave", 160, false, false),
            new Press("tide", KeyType.KEY_B, 0, "cataclysm:storm_serpent", 300, false, false),
            new Press("sand", KeyType.KEY_A, 0, "cataclysm:ancient_desert_stele", 240, false, false),
            new Press("sand", KeyType.KEY_B, 0, "cataclysm:sandstorm", 400, false, false),
            new Press("sea", KeyType.KEY_A, 0, "cataclysm:tidal_tentacle", 100, false, false),
            new Press("cloud", KeyType.KEY_A, 0, "legendary_monsters:lightning_bolt", 200, false, false),
            new Press("cloud", KeyType.KEY_B, 10, "legendary_monsters:electricity", 240, false, false),
            new Press("emob", KeyType.KEY_A, 10, null, 120, false, false),
            new Press("emob", KeyType.KEY_B, 0, "eeeabsmobs:immortal_laser", 300, false, false),
            new Press("core", KeyType.KEY_A, 10, "eeeabsmobs:surge", 120, false, false),
            new Press("core", KeyType.KEY_B, 8, "eeeabsmobs:thrown_doombolt_axe", 100, false, false),
            new Press("green", KeyType.KEY_A, 4, "legendary_monsters:annihilation_bomb", 200, false, false),
            new Press("green", KeyType.KEY_B, 14, "legendary_monsters:annihilation_portal", 240, false, false),
            new Press("paladin", KeyType.KEY_A, 10, "legendary_monsters:thrown_phantom_dagger", 160, false, true),
            new Press("paladin", KeyType.KEY_B, 4, "legendary_monsters:falling_soul_blade", 200, false, false),
            new Press("sea", KeyType.KEY_B, 0, null, 600, false, false));

    static boolean spawned(ServerLevel level, String type) {
        // Matches by comparing each entity type's string form with an id such as "cataclysm:wave".
        return level.getAllEntities().stream().anyMatch(e -> e.m_6095_().toString().equals(type));
    }

    static ItemStack hold(String gem) {
        // A gem name gives TORMENT_P with the gem stored under the IMFgem tag; null gives a plain
        // AGONY_P with no tag, used for the case where nothing should happen.
        ItemStack weapon = new ItemStack(gem != null ? ModItems.TORMENT_P.get() : ModItems.AGONY_P.get());
        if (gem != null) weapon.m_41784_().m_128359_("IMFgem", gem);
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, weapon);
        return weapon;
    }

    @Test
    void eachGemKeyReachesTheServerPlaysItsAnimationCastsItsAttackAndSetsTheCooldown() {
        ServerLevel level = SERVER.m_129783_();
        // Lays a 41 by 41 floor at height 63 around the origin so the player, target and spawned
        // entities stand at height 64.
        for (int x = -20; x <= 20; x++) for (int z = -20; z <= 20; z++) level.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
        Mob target = EntityType.f_20501_.m_20615_(level);
        target.m_6034_(0, 64, 3);
        level.m_7967_(target);
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(PLAYER, PlayerPatch.class);
        // Sets the Epic Fight target that the gem attacks aim at; later it is cleared to check the
        // refusal without one.
        patch.setTarget(target);
        ServerPlayer mate = SERVER.m_6846_().join("Mate", false);
        team("gems", PLAYER, mate);
        for (Press press : PRESSES) {
            // Each press starts from the same spot and facing, so aim and distances match for
            // every gem.
            PLAYER.m_7678_(0, 64, 0, 0, 0);
            // A teammate beside the player, whom the fire and bolt slams spare (the nether one spares no one).
            mate.m_6034_(press.gem.equals("nether") ? 50 : -0.5, 64, -0.5);
            // Health goes back to 20 before each press, the baseline the hurts check compares
            // against.
            target.m_21153_(20);
            // Snapshots taken before the press, so each press is judged only on the animations and
            // particles it adds.
            int played = patch.getPlayedAnimations().size(), particles = Minecraft.m_91087_().f_91073_.getParticles().size();
            ItemStack weapon = hold(press.gem);
            ModNetwork.INSTANCE.sendToServer(new KeyPressPacket(press.key));
            // Checked right after sending and before any tick, so the test expects the press to be
            // handled and the cooldown set at once.
            assertEquals(press.cooldown, PLAYER.m_36335_().remaining(weapon.m_41720_()), press.toString());
            assertNotNull(patch.getPlayedAnimations().get(played), press.toString());
            if (press.gem.equals("tide") && press.key == KeyType.KEY_B) assertSame(DuplicateAnimationRegistryEvents.RUINE_PLUNDER, patch.getPlayedAnimations().get(played));
            // A delayed cast must not have spawned its entity before its ticks pass.
            if (press.ticks > 0 && press.spawned != null) assertFalse(spawned(level, press.spawned), press.toString());
            SERVER.tick(press.ticks);
            if (press.gem.equals("soul") && press.key == KeyType.KEY_A) {
                // The second halberd rises under the target after its 2 ticks and hurts it for 12, and the spider beside it.
                Mob spider = EntityType.f_20479_.m_20615_(level);
                spider.m_6034_(0.9, 64, 3);
                level.m_7967_(spider);
                SERVER.tick(2);
                assertEquals(20.0F, target.m_21223_());
                SERVER.tick(1);
                // 20 minus the halberd's 12 leaves 8 for both mobs, and only on the third tick.
                assertEquals(List.of(8.0F, 8.0F), List.of(target.m_21223_(), spider.m_21223_()));
            }
            if (press.spawned != null) assertTrue(spawned(level, press.spawned), press.toString());
            assertEquals(press.hurts, target.m_21223_() < 20, press.toString());
            assertEquals(press.particles, Minecraft.m_91087_().f_91073_.getParticles().size() > particles, press.toString());
            // The teammate must come through every press unhurt.
            assertEquals(20.0F, mate.m_21223_(), press.toString());
            // Removes everything but players and the target, so the next press is not confused
            // with entities left by this one.
            level.getAllEntities().stream().filter(e -> !(e instanceof Player) && e != target).forEach(Entity::m_146870_);
        }
        // Presses left two lasting results that are checked once after the loop; the tidecaller is
        // then removed so it does not act on later checks.
        assertTrue(AbilityHandler.INSTANCE.getAbilityCapability(PLAYER).getActiveAbilities().contains(AbilityHandler.GUARDIAN_AXE_ABILITY));
        assertTrue(PLAYER.m_21023_(IMFModEffects.TIDECALLER.get()));
        PLAYER.m_21195_(IMFModEffects.TIDECALLER.get());

        patch.setTarget(null);
        hold("tide");
        ModNetwork.INSTANCE.sendToServer(new KeyPressPacket(KeyType.KEY_B));
        // With no target the tide's key B is refused, and the last action-bar message must be that
        // exact text.
        assertEquals("§c需要指定目标！", PLAYER.getActionBarMessages().get(PLAYER.getActionBarMessages().size() - 1).getString());
        ItemStack plain = hold(null);
        int played = patch.getPlayedAnimations().size();
        ModNetwork.INSTANCE.sendToServer(new KeyPressPacket(KeyType.KEY_A));
        // A weapon without a gem gets no cooldown and plays no animation.
        assertEquals(List.of(0, played), List.of(PLAYER.m_36335_().remaining(plain.m_41720_()), patch.getPlayedAnimations().size()));
        target.m_146870_();

        // Green's bomb deals its base 10 times key A's multiplier of 3.
        hold("green");
        ModNetwork.INSTANCE.sendToServer(new KeyPressPacket(KeyType.KEY_A));
        // Four ticks is green key A's delay, after which the bomb exists and its damage can be
        // read.
        SERVER.tick(4);
        assertEquals(30.0F, level.getAllEntities().stream().filter(e -> e instanceof AnnihilationBombEntity).map(e -> ((AnnihilationBombEntity) e).damage).findFirst().orElseThrow());
        // The core's axe thrown is the stack that pressed key B, though the player changed slots before the throw.
        ItemStack axe = hold("core"), other = new ItemStack(Items.f_42415_);
        // The slot after the held one wraps within the hotbar, so slot 8 goes to 0.
        int slot = PLAYER.m_150109_().f_35977_, next = (slot + 1) % 9;
        ModNetwork.INSTANCE.sendToServer(new KeyPressPacket(KeyType.KEY_B));
        PLAYER.m_150109_().m_6836_(next, other);
        PLAYER.m_150109_().f_35977_ = next;
        SERVER.tick(8);
        // Takes the last doombolt axe in the level's entity list.
        EntityThrownDoomboltAxe thrown = (EntityThrownDoomboltAxe) level.getAllEntities().stream().filter(e -> e instanceof EntityThrownDoomboltAxe).reduce((a, b) -> b).orElseThrow();
        // The thrown entity carries the pressed axe, the slot it was in is left empty and the main
        // hand now holds the other item.
        assertEquals(List.of(axe.m_41720_(), true, other), List.of(thrown.stack.m_41720_(), PLAYER.m_150109_().m_8020_(slot).m_41619_(), PLAYER.m_21205_()));
        // Puts the held slot back and empties the borrowed one so the shared player is as before.
        PLAYER.m_150109_().f_35977_ = slot;
        PLAYER.m_150109_().m_6836_(next, ItemStack.f_41583_);
        level.getAllEntities().stream().filter(e -> !(e instanceof Player)).forEach(Entity::m_146870_);
    }

    @Test
    void aDelayedTaskMayScheduleAnotherForTheSamePlayer() {
        List<String> ran = new ArrayList<>();
        // The inner call adds a task for the same player while that player's tasks are being run;
        // both must run, in order.
        DelayTaskUtil.delayTask(PLAYER, 1, p -> {
            ran.add("first");
            DelayTaskUtil.delayTask(p, 1, q -> ran.add("second"));
        });
        // Three ticks cover both tasks: the first runs after one tick, the second one tick after
        // that.
        SERVER.tick(3);
        assertEquals(List.of("first", "second"), ran);
    }

    /** Puts the players on a new team of the scoreboard. */
    static void team(String name, Player... players) {
        // Creates the team on the scoreboard reached through the first player's level; with no
        // players, indexing the first one throws.
        PlayerTeam team = players[0].m_9236_().m_6188_().m_83492_(name);
        for (Player player : players) player.m_9236_().m_6188_().m_6546_(player.m_6302_(), team);
    }

    /** The tidal tentacles out within 16 blocks of the player. */
    static long tentaclesNear(Player player) {
        return player.m_9236_().getAllEntities().stream().filter(e -> e instanceof Tidal_Tentacle_Entity && e.m_20270_(player) < 16).count();
    }

    @Test
    void tidecallerSendsATentacleAtTheNearestTargetEveryTwentyTicksAndNoneWithoutOne() {
        // Two more players on one team, so the mate is an ally who must not be chosen as a target.
        ServerPlayer caller = SERVER.m_6846_().join("Caller", false), mate = SERVER.m_6846_().join("Tidemate", false);
        team("tide", caller, mate);
        // Both take fight_more's teleporter to the flat dimension, where the mate stands nearest the caller, still an ally.
        for (ServerPlayer player : List.of(caller, mate)) {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DIMENSION_TELEPORT_ITEM.get()));
            // Each player uses the teleport item in the main hand; the 40 ticks that follow are
            // given for the move to finish.
            player.f_8941_.m_6261_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND);
        }
        SERVER.tick(40);
        ServerLevel level = caller.m_284548_();
        assertEquals(List.of(DimensionTeleportItem.FLAT_DIM, level), List.of(level.m_46472_(), mate.m_9236_()));
        Mob near = EntityType.f_20501_.m_20615_(level), far = EntityType.f_20501_.m_20615_(level);
        // The near mob is placed 4 and the far one 10 along z, so the nearest hostile choice is
        // clear.
        near.m_6034_(caller.m_20185_(), caller.m_20186_(), 4);
        far.m_6034_(caller.m_20185_(), caller.m_20186_(), 10);
        level.m_7967_(near);
        level.m_7967_(far);
        caller.m_7292_(new MobEffectInstance(IMFModEffects.TIDECALLER.get(), 100, 0));
        SERVER.tick(1);
        // A tentacle comes out on the first tick of the effect.
        assertEquals(1, tentaclesNear(caller));
        SERVER.tick(20);
        // The near mob drops from 20 to 14 after 20 more ticks; the far mob and the nearer ally
        // are untouched.
        assertEquals(List.of(14.0F, 20.0F, 20.0F), List.of(near.m_21223_(), far.m_21223_(), mate.m_21223_()));
        assertEquals(1, tentaclesNear(caller));
        near.m_146870_();
        far.m_146870_();
        SERVER.tick(20);
        // With both mobs gone no new tentacle comes and none stays within 16 blocks.
        assertEquals(0, tentaclesNear(caller));
    }
}
