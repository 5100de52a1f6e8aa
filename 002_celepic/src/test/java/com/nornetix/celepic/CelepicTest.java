/*
 * Shared fixture and integration tests for the eight combo skills. One integrated server and its
 * local player, Alex, are started in static fields. Helpers place players apart, arm them, set
 * innate-skill stacks, press a key for one server tick and read back played animations and item
 * calls. Tests drive each weapon with key 1 (the basic loop, the sprint dash and the air jump) and
 * with keys 3 and 4. They check the animation played, the stacks spent, the ts_canuse tag and
 * shift window, and side effects such as chants, effects and spawned entities. The state of the
 * one server carries over between tests, so each moves its player to a new x.
 */
package com.nornetix.celepic;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.hm.efn.gameasset.animations.EFNDualSwordAnimations;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;
import com.nameless.falchion.gameasset.FalchionAnimations;
import com.nornetix.celepic.events.DuplicateAnimationRegistryEvents;
import com.nornetix.celepic.effect.ModEffects;
import com.nornetix.celepic.gameassets.Skills;
import com.p1nero.invincible.client.InvincibleKeyMappings;
import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;
import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.gameasset.animations.weapons.AnimsEnderblaster;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsMoonless;
import reascer.wom.gameasset.animations.weapons.AnimsNapoleon;
import reascer.wom.gameasset.animations.weapons.AnimsOrbit;
import reascer.wom.gameasset.animations.weapons.AnimsRuine;
import reascer.wom.gameasset.animations.weapons.AnimsSatsujin;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.input.EpicFightKeyMappings;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CelepicTest {
    /**
     * Started once when the class loads; every test in both test classes runs on this one server.
     */
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();
    /**
     * Joined with true; the client player read through Minecraft is its client side, as the Keres
     * chant and use checks rely on.
     */
    static final ServerPlayer PLAYER = SERVER.m_6846_().join("Alex", true);
    /**
     * Shared by join and wield, and raised on each call; the player moves to x = 100 times the new
     * count, so the fifth goes to x = 500, away from earlier players and mobs.
     */
    static int joined;

    /** The local player moved away from the others onto the ground, holding the weapons, with its innate skill at the stacks. */
    static ServerPlayerPatch wield(Item main, Item off, int stacks) {
        PLAYER.m_6034_(100 * ++joined, 64, 0);
        // Marked on the ground so that key 1 gives the ground steps; walksLoop clears this only
        // for its air case.
        PLAYER.m_6853_(true);
        return arm(PLAYER, main, off, stacks);
    }

    static ServerPlayer join() {
        // Names run P1, P2 and so on, and false keeps these players apart from the local one.
        ServerPlayer player = SERVER.m_6846_().join("P" + ++joined, false);
        player.m_6034_(100 * joined, 64, 0);
        return player;
    }

    /** A zombie beside the player, the given blocks along x and z. */
    static Mob mob(ServerPlayer near, double dx, double dz) {
        Mob mob = EntityType.f_20501_.m_20615_(near.m_9236_());
        // z is dz itself, not an offset: players are placed at z = 0, so dz is also the distance
        // along z.
        mob.m_6034_(near.m_20185_() + dx, 64, dz);
        near.m_9236_().m_7967_(mob);
        return mob;
    }

    static ServerPlayerPatch arm(ServerPlayer player, Item main, Item off, int stacks) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(main));
        // A null off hand leaves it empty. Aquaflora gets AQUAFLORA_COMBO2 only with a second
        // Aquaflora here.
        player.m_21008_(InteractionHand.OFF_HAND, off == null ? ItemStack.f_41583_ : new ItemStack(off));
        // One server tick lets the capability take in the new items, so the innate slot holds the
        // weapon's skill before the stacks are set.
        SERVER.tick(1);
        // A player without the capability would give null, and stacks would then throw.
        ServerPlayerPatch patch = (ServerPlayerPatch) player.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).orElse(null);
        stacks(patch, stacks);
        return patch;
    }

    static SkillContainer innate(ServerPlayerPatch patch) { return patch.getSkill(SkillSlots.WEAPON_INNATE); }

    static void stacks(ServerPlayerPatch patch, int stacks) { innate(patch).getSkill().setStackSynchronize(innate(patch), stacks); }

    /** Presses the key on the client for one tick: its request reaches the combo skill on the server. */
    static void key(ServerPlayerPatch patch, int key) {
        // Key 1 is Epic Fight's attack key, key 3 is KEY3, and any other number presses KEY4.
        KeyMapping mapping = key == 1 ? EpicFightKeyMappings.ATTACK : key == 3 ? InvincibleKeyMappings.KEY3 : InvincibleKeyMappings.KEY4;
        // Held down for exactly one server tick and then released, so the press is not seen again
        // on later ticks.
        mapping.m_7249_(true);
        SERVER.tick(1);
        mapping.m_7249_(false);
    }

    /** The chant the local player carries, as Celestisynth keeps it: "message ticks colour". */
    static String chant() {
        PlayerMixinSupport local = (PlayerMixinSupport) Minecraft.m_91087_().f_91074_;
        // Celestisynth stores the chant mark as minus the ticks, so negating it gives the ticks
        // back: a mark of -40 prints as 40.
        return local.getChantMessage() + " " + -local.getChantMark() + " " + local.getChantColor();
    }

    static AssetAccessor<?> last(ServerPlayerPatch patch) {
        List<AssetAccessor<?>> played = patch.getPlayedAnimations();
        // Throws if nothing has been played yet.
        return played.get(played.size() - 1);
    }

    /** The last calls the item kept ("use MAIN_HAND [tags]", "release 71996 [tags]"). */
    static List<String> lastCalls(Item item, int count) {
        List<String> calls = ((SkilledSwordItem) item).getCalls();
        // Throws if the item has logged fewer than count calls.
        return calls.subList(calls.size() - count, calls.size());
    }

    static void refused(ServerPlayerPatch patch, int key) {
        int played = patch.getPlayedAnimations().size();
        key(patch, key);
        // Refused means the key added no played animation.
        assertEquals(played, patch.getPlayedAnimations().size());
    }

    static boolean canUse(ServerPlayerPatch patch) { return patch.getOriginal().m_19880_().contains("ts_canuse"); }

    /** Whether the skill window is still open: the tag or the shift a skill node sets. */
    static boolean windowOpen(ServerPlayerPatch patch) { return patch.getOriginal().m_6144_() || canUse(patch); }

    /** Key 1 walks the loop back to its first step, then gives the dash while sprinting and the jump (first by priority) in the air. */
    static void walksLoop(ServerPlayerPatch patch, AnimationAccessor<?> jump, AnimationAccessor<?> dash, AnimationAccessor<?>... loop) {
        // i runs up to loop.length inclusive, so there is one press more than there are steps.
        // With three steps, i % loop.length gives 0, 1, 2 and then 0 again.
        for (int i = 0; i <= loop.length; i++) {
            key(patch, 1);
            assertSame(loop[i % loop.length], last(patch));
        }
        // Sprinting on the ground gives the dash.
        patch.getOriginal().m_6858_(true);
        key(patch, 1);
        assertSame(dash, last(patch));
        // Off the ground while still sprinting, the jump wins over the dash.
        patch.getOriginal().m_6853_(false);
        key(patch, 1);
        assertSame(jump, last(patch));
        // Restores walking on the ground for the rest of the test.
        patch.getOriginal().m_6858_(false);
        patch.getOriginal().m_6853_(true);
    }

    @Test
    void modLoadBuildsTheEightCombosAndEachCelestisynthWeaponGetsItsOwn() {
        List<Skill> built = List.of(Skills.CRESCENTIA_COMBO, Skills.SOLARIS_COMBO, Skills.KERES_COMBO, Skills.BREEZEBREAKER_COMBO,
                Skills.POLTERGEIST_COMBO, Skills.FROSTBOUND_COMBO, Skills.AQUAFLORA_COMBO, Skills.AQUAFLORA_COMBO2);
        assertEquals(List.of("celepic:crescentia_combo", "celepic:solaris_combo", "celepic:keres_combo", "celepic:breezebreaker_combo",
                "celepic:poltergeist_combo", "celepic:frostbound_combo", "celepic:aquaflora_combo", "celepic:aquaflora_combo2"),
                built.stream().map(Skill::toString).toList());
        // Max stacks in the same order: Keres holds 12, Breezebreaker 4, Crescentia 2, both
        // Aquaflora combos 3 and the rest 1.
        assertEquals(List.of(2, 1, 12, 4, 1, 1, 3, 3), built.stream().map(Skill::getMaxStack).toList());
        assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("celepic", "attack_boost")));

        List<Item> weapons = List.of(CSItems.CRESCENTIA.get(), CSItems.SOLARIS.get(), CSItems.KERES.get(), CSItems.BREEZEBREAKER.get(),
                CSItems.POLTERGEIST.get(), CSItems.FROSTBOUND.get(), CSItems.AQUAFLORA.get());
        // Each of the seven weapons, held alone, gets the skill at the same index in built;
        // Aquaflora alone gets AQUAFLORA_COMBO.
        for (int i = 0; i < weapons.size(); i++) assertSame(built.get(i), innate(wield(weapons.get(i), null, 0)).getSkill());
        assertSame(Skills.AQUAFLORA_COMBO2, innate(wield(CSItems.AQUAFLORA.get(), CSItems.AQUAFLORA.get(), 0)).getSkill());
    }

    @Test
    void crescentiaSkillsUseTheWeaponInTheWindowAndRefuseWithoutStacksOrWhileCooling() {
        Item weapon = CSItems.CRESCENTIA.get();
        ServerPlayerPatch patch = wield(weapon, null, 2);
        walksLoop(patch, AnimsMoonless.MOONLESS_AUTO_3_VERSO, AnimsMoonless.MOONLESS_AUTO_1_VERSO,
                CorruptAnimations.TACHI_TWOHAND_AUTO_1, CorruptAnimations.TACHI_TWOHAND_AUTO_2, AnimsOrbit.ORBIT_ATTACK_2);

        key(patch, 4);
        // Key 4 spends both stacks (2 to 0), leaves the resource at 1.0, logs a tagged use, and
        // the tag is gone four ticks later.
        assertSame(AnimsNapoleon.NAPOLEON_AUSTERLITZ_SHOOT, last(patch));
        assertEquals(List.of("use MAIN_HAND [ts_canuse]"), lastCalls(weapon, 1));
        assertEquals(0, innate(patch).getStack());
        assertEquals(1.0F, innate(patch).getResource());
        SERVER.tick(4);
        assertFalse(canUse(patch));

        refused(patch, 3);
        stacks(patch, 2);
        // After two stacks are restored, key 4 is still refused a few ticks after its last use,
        // while key 3 goes through.
        refused(patch, 4);
        key(patch, 3);
        assertSame(CorruptAnimations.DUAL_GREATSWORD_AUTO2, last(patch));
        assertTrue(patch.getOriginal().m_6144_());
        // Key 3 spends one stack (2 to 1) and opens the window with shift, which is closed again
        // after four ticks.
        assertEquals(1, innate(patch).getStack());
        SERVER.tick(4);
        assertFalse(windowOpen(patch));
    }

    @Test
    void solarisSkillsUseAndReleaseTheWeaponThenChainTheirFollowUps() {
        Item weapon = CSItems.SOLARIS.get();
        ServerPlayerPatch patch = wield(weapon, null, 1);
        walksLoop(patch, EFNDualSwordAnimations.NF_DUAL_AIRSLASH, AnimsHerrscher.HERRSCHER_VERDAMMNIS,
                AnimsHerrscher.HERRSCHER_AUTO_1, AnimsHerrscher.HERRSCHER_AUTO_2, AnimsHerrscher.HERRSCHER_AUTO_3);

        key(patch, 4);
        assertSame(AnimsMoonless.MOONLESS_AUTO_2, last(patch));
        // The stack is still there right after the key and is spent only when the use and release
        // follow, two ticks later.
        assertEquals(1, innate(patch).getStack());
        SERVER.tick(2);
        // The release count 71996 is 4 less than 72000.
        assertEquals(List.of("use MAIN_HAND [ts_canuse] SolarisFullRoundAttack", "release 71996 [ts_canuse]"), lastCalls(weapon, 2));
        assertEquals(0, innate(patch).getStack());
        SERVER.tick(6);
        assertFalse(windowOpen(patch));
        SERVER.tick(6);
        // The follow-up AGONY_AUTO_3 plays on its own, six ticks after the window has closed.
        assertSame(AnimsAgony.AGONY_AUTO_3, last(patch));

        stacks(patch, 1);
        key(patch, 3);
        SERVER.tick(2);
        assertTrue(patch.getOriginal().m_6144_());
        int played = patch.getPlayedAnimations().size();
        SERVER.tick(20);
        // In the 20 ticks after shift is set, exactly one animation is added, the follow-up
        // MOONLESS_AUTO_2_VERSO.
        assertEquals(played + 1, patch.getPlayedAnimations().size());
        assertSame(AnimsMoonless.MOONLESS_AUTO_2_VERSO, last(patch));
        assertFalse(windowOpen(patch));
    }

    @Test
    void keresRisesWithoutFallDamageAndItsEmpoweredSkillChantsAndShootsTheRend() {
        // arm, not wield, so PLAYER keeps its place; key 4 spends all six stacks.
        ServerPlayerPatch patch = arm(PLAYER, CSItems.KERES.get(), null, 6);
        // FALCHION_AUTO1 appears twice in the loop, once as the first step and once as the third.
        walksLoop(patch, AnimsAgony.AGONY_AIR_ATTACK_3, AnimsAgony.AGONY_CLAWSTRIKE,
                FalchionAnimations.FALCHION_AUTO1, FalchionAnimations.FALCHION_AUTO2, FalchionAnimations.FALCHION_AUTO1, Animations.TRIDENT_AUTO2);

        key(patch, 4);
        SERVER.tick(4);
        assertEquals(0, innate(patch).getStack());
        // Key 4 sets the no_fall_damage flag in persistent data and gives KERES_ONE_EFFECT; the
        // air slam follows ten ticks later.
        assertTrue(PLAYER.getPersistentData().m_128471_("no_fall_damage"));
        assertTrue(PLAYER.m_21023_(ModEffects.KERES_ONE_EFFECT.get()));
        SERVER.tick(10);
        assertSame(WOMAnimations.TORMENT_BERSERK_AIRSLAM, last(patch));

        // With the attack boost and twelve stacks, key 3 takes the empowered path.
        PLAYER.m_7292_(new MobEffectInstance(ModEffects.ATTACK_BOOST.get(), 400, 0));
        stacks(patch, 12);
        int sounds = PLAYER.m_9236_().getPlayedSounds().size();
        key(patch, 3);
        assertSame(AnimsSolar.SOLAR_AUTO_4_POLVORA, last(patch));
        assertEquals(0, innate(patch).getStack());
        // The first chant shows at once for 40 ticks with colour -1; keres1 and keres2 follow at
        // 10 and 16 ticks, with their own colours and lengths.
        assertEquals("chant.celestisynth.keres 40 -1", chant());
        SERVER.tick(2);
        assertTrue(PLAYER.m_21023_(MobEffects.f_19620_) && PLAYER.m_21023_(MobEffects.f_19591_));
        SERVER.tick(8);
        assertEquals("chant.celestisynth.keres1 40 15299665", chant());
        SERVER.tick(6);
        assertEquals("chant.celestisynth.keres2 60 -65536", chant());
        // The three sounds follow in this order from the moment of the key press.
        assertEquals(List.of(CSSoundEvents.BASS_DROP.get(), CSSoundEvents.STEP.get(), CSSoundEvents.BASS_PULSE.get()),
                PLAYER.m_9236_().getPlayedSounds().subList(sounds, sounds + 3).stream().map(Level.Played::what).toList());
        // The newest KeresRend is taken, since earlier tests may have left others in the world.
        KeresRend rend = (KeresRend) PLAYER.m_9236_().getAllEntities().stream().filter(e -> e instanceof KeresRend).reduce((a, b) -> b).orElseThrow();
        assertEquals(15.0F, rend.baseDamage);
        assertSame(PLAYER, rend.m_19749_());
        assertEquals(61.0, rend.m_20186_());
        assertEquals(-9.0, rend.m_20189_(), 1.0E-9);
        assertEquals(1.0, rend.m_20184_().m_7094_(), 1.0E-9);
        // After the rend, the boost and the keres_skill2 tag are both gone.
        assertFalse(PLAYER.m_21023_(ModEffects.ATTACK_BOOST.get()));
        assertFalse(PLAYER.m_19880_().contains("keres_skill2"));

        SERVER.tick(84);
        stacks(patch, 3);
        key(patch, 3);
        // Without the boost, key 3 takes the plain path: three stacks go and FALCHION_FORWARD
        // plays.
        assertSame(FalchionAnimations.FALCHION_FORWARD, last(patch));
        assertEquals(0, innate(patch).getStack());

        // An empowered use cut short by key 1 before its rend leaves no free empowered use behind.
        SERVER.tick(100);
        PLAYER.m_7292_(new MobEffectInstance(ModEffects.ATTACK_BOOST.get(), 400, 0));
        stacks(patch, 12);
        key(patch, 3);
        SERVER.tick(2);
        key(patch, 1);
        SERVER.tick(100);
        stacks(patch, 3);
        key(patch, 3);
        assertSame(FalchionAnimations.FALCHION_FORWARD, last(patch));
        assertEquals(0, innate(patch).getStack());
    }

    @Test
    void breezebreakerStepsSlashTheTargetTheJumpSpinsTheWheelAndTheSkillsSpendStacks() {
        Item weapon = CSItems.BREEZEBREAKER.get();
        // The zombie stands 3 blocks along z, in the box of each slash.
        ServerPlayerPatch patch = wield(weapon, null, 4);
        Mob target = mob(patch.getOriginal(), 0, 3);
        walksLoop(patch, AnimsSatsujin.SATSUJIN_TSUKUYOMI, AnimsSatsujin.SATSUJIN_SHEATHED_1,
                CorruptAnimations.TACHI_TWOHAND_AUTO_1, CorruptAnimations.TACHI_TWOHAND_AUTO_2, CorruptAnimations.TACHI_TWOHAND_AUTO_3);
        // Four loop hits of 1.3 times the attack damage, which these numbers put at 1, take 5.2
        // from the zombie's 20.
        assertEquals(20.0F - 4 * 1.3F, target.m_21223_(), 1.0E-4);
        assertEquals(List.of("use MAIN_HAND [ts_canuse]", "release 71998 [ts_canuse]"), lastCalls(weapon, 2));
        // One stack is gone after the loop, dash and jump, and a second is gone once the jump's
        // wheel hit of 1.4 has landed, eight ticks later.
        assertEquals(3, innate(patch).getStack());
        SERVER.tick(8);
        assertEquals(2, innate(patch).getStack());
        assertEquals(20.0F - 4 * 1.3F - 1.4F, target.m_21223_(), 1.0E-4);
        // Only effect entities at the player's own x are counted: four slashes, one of them
        // inverted, then the jump's wheel.
        assertEquals(List.of("breezebreaker_slash", "breezebreaker_slash_inverted", "breezebreaker_slash", "breezebreaker_slash", "breezebreaker_wheel"),
                patch.getOriginal().m_9236_().getAllEntities().stream().filter(e -> e instanceof CSEffectEntity && e.m_20185_() == patch.getOriginal().m_20185_())
                        .map(e -> ((CSEffectEntity) e).getVisualType().name()).toList());

        key(patch, 4);
        assertSame(CorruptAnimations.LETHAL_SLICING_START, last(patch));
        SERVER.tick(4);
        // Four ticks after the key, the start is followed by celepic's duplicated
        // LETHAL_SLICING_ONCE.
        assertSame(DuplicateAnimationRegistryEvents.LETHAL_SLICING_ONCE, last(patch));

        refused(patch, 3);
        stacks(patch, 4);
        key(patch, 3);
        // Key 3 spends all four stacks and sets shift; two ticks later the buster release plays
        // and the window has closed.
        assertSame(Animations.LONGSWORD_GUARD_HIT, last(patch));
        assertTrue(patch.getOriginal().m_6144_());
        assertEquals(0, innate(patch).getStack());
        SERVER.tick(2);
        assertSame(WOMAnimations.UCHIGATANA_BUSTER_RELEASE, last(patch));
        assertFalse(windowOpen(patch));
    }

    @Test
    void poltergeistLaunchesBackwardsWithoutFallDamageAndItsSkillsLeadOn() {
        Item weapon = CSItems.POLTERGEIST.get();
        ServerPlayerPatch patch = wield(weapon, null, 1);
        walksLoop(patch, WOMAnimations.TORMENT_AIRSLAM, WOMAnimations.TORMENT_DASH,
                EFNGreatSwordAnimations.NG_GREATSWORD_AUTO1, EFNGreatSwordAnimations.NG_GREATSWORD_AUTO2, EFNGreatSwordAnimations.NG_GREATSWORD_AUTO3);

        key(patch, 4);
        assertSame(WOMAnimations.TORMENT_CHARGED_ATTACK_2, last(patch));
        assertEquals(List.of("use MAIN_HAND [ts_canuse]"), lastCalls(weapon, 1));
        assertEquals(0, innate(patch).getStack());
        SERVER.tick(2);
        assertFalse(windowOpen(patch));
        key(patch, 1);
        // Key 1 carries on the loop at its second step, after the dash, the jump and the skill.
        assertSame(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO2, last(patch));

        stacks(patch, 1);
        key(patch, 3);
        ServerPlayer player = patch.getOriginal();
        assertSame(AnimsSolar.SOLAR_GUARD_HIT, last(patch));
        // Key 3 launches the player at 1.2 up and -0.9 along z, sets no_fall_damage and holds
        // shift.
        assertEquals(1.2, player.m_20184_().m_7098_(), 1.0E-9);
        assertEquals(-0.9, player.m_20184_().m_7094_(), 1.0E-9);
        assertTrue(player.getPersistentData().m_128471_("no_fall_damage"));
        assertTrue(player.m_6144_());
        SERVER.tick(2);
        assertFalse(windowOpen(patch));
        // After the launch, key 1 on the ground is refused, but off the ground it gives the air
        // slam.
        refused(patch, 1);
        player.m_6853_(false);
        key(patch, 1);
        assertSame(WOMAnimations.TORMENT_AIRSLAM, last(patch));
    }

    @Test
    void frostboundSkillsUseAndReleaseTheWeaponThenTurnIntoRuine() {
        // Crescentia's key-3 skill runs first and its window closes before Frostbound is wielded.
        key(wield(CSItems.CRESCENTIA.get(), null, 1), 3);
        SERVER.tick(4);
        Item weapon = CSItems.FROSTBOUND.get();
        ServerPlayerPatch patch = wield(weapon, null, 1);
        walksLoop(patch, AnimsNapoleon.NAPOLEON_AUTO_4, AnimsSolar.SOLAR_QUEMADURA,
                AnimsOrbit.ORBIT_ATTACK_1, AnimsOrbit.ORBIT_ATTACK_2, AnimsOrbit.ORBIT_ATTACK_3, AnimsOrbit.ORBIT_ATTACK_4);

        key(patch, 4);
        assertSame(Animations.BIPED_DEMOLITION_LEAP_CHARGING, last(patch));
        SERVER.tick(2);
        assertEquals(List.of("use MAIN_HAND [ts_canuse] FrostboundDanceAttack", "release 71998 [ts_canuse]"), lastCalls(weapon, 2));
        assertEquals(0, innate(patch).getStack());
        SERVER.tick(6);
        // Item ticks are still logged after the release, ending at counts 71996 and 71995, and the
        // Ruine step follows.
        assertEquals(List.of("tick 71996", "tick 71995"), lastCalls(weapon, 2));
        assertSame(AnimsRuine.RUINE_AUTO_2, last(patch));
        assertFalse(windowOpen(patch));

        refused(patch, 3);
        stacks(patch, 1);
        key(patch, 3);
        assertSame(AnimsSolar.SOLAR_AUTO_4, last(patch));
        assertTrue(patch.getOriginal().m_6144_());
        // Key 3 logs its use and release with the Cryogenesis attack at once, and the window
        // closes within four ticks.
        assertEquals(List.of("use MAIN_HAND [ts_canuse] FrostboundCryogenesisAttack", "release 71998 [ts_canuse]"), lastCalls(weapon, 2));
        SERVER.tick(4);
        assertFalse(windowOpen(patch));
    }

    @Test
    void aquafloraSkillOneTurnsOnTheBloomAndSkillTwoReloads() {
        Item weapon = CSItems.AQUAFLORA.get();
        ServerPlayerPatch patch = wield(weapon, null, 1);
        walksLoop(patch, AnimsMoonless.MOONLESS_CRESCENT, AnimationsX.DAGGER_DASH,
                Animations.DAGGER_AUTO1, Animations.DAGGER_AUTO2, Animations.DAGGER_AUTO1, Animations.DAGGER_AUTO2, Animations.DAGGER_AUTO3);

        key(patch, 4);
        assertSame(Animations.EVISCERATE_FIRST, last(patch));
        assertEquals(List.of("use MAIN_HAND [ts_canuse]"), lastCalls(weapon, 1));
        SERVER.tick(2);
        assertSame(Animations.EVISCERATE_SECOND, last(patch));
        assertFalse(windowOpen(patch));

        // Sets cs.checkPassiveIfBlooming in the held stack's csController tag, after which key 4
        // needs three stacks: two are refused.
        patch.getOriginal().m_21205_().m_41698_("csController").m_128379_("cs.checkPassiveIfBlooming", true);
        stacks(patch, 2);
        refused(patch, 4);
        stacks(patch, 3);
        key(patch, 4);
        assertSame(Animations.LONGSWORD_GUARD_HIT, last(patch));
        assertEquals(0, innate(patch).getStack());
        SERVER.tick(2);
        // The three-stack key 4 spends them all and, two ticks later, gives AUTO_ATTACK.
        assertTrue(patch.getOriginal().m_21023_(ModEffects.AUTO_ATTACK.get()));
        assertFalse(windowOpen(patch));

        stacks(patch, 1);
        key(patch, 3);
        // Key 3 sets shift and the tag at once. The use is logged two ticks later, and the reload
        // plays two ticks after that.
        assertTrue(patch.getOriginal().m_6144_() && canUse(patch));
        SERVER.tick(2);
        assertEquals(List.of("use MAIN_HAND [ts_canuse]"), lastCalls(weapon, 1));
        assertFalse(windowOpen(patch));
        SERVER.tick(2);
        assertSame(AnimsEnderblaster.ENDERBLASTER_ONEHAND_RELOAD, last(patch));
    }

    @Test
    void dualAquafloraUsesBothHandsAndReloadsWithBoth() {
        Item weapon = CSItems.AQUAFLORA.get();
        ServerPlayerPatch patch = wield(weapon, weapon, 1);
        walksLoop(patch, AnimsMoonless.MOONLESS_FULLMOON, Animations.SWORD_DUAL_DASH,
                Animations.DAGGER_DUAL_AUTO1, Animations.DAGGER_DUAL_AUTO2, Animations.DAGGER_DUAL_AUTO3);

        key(patch, 4);
        assertSame(Animations.DANCING_EDGE, last(patch));
        assertEquals(0, innate(patch).getStack());
        SERVER.tick(2);
        assertFalse(windowOpen(patch));

        stacks(patch, 1);
        key(patch, 3);
        SERVER.tick(2);
        // Dual key 3 uses the main hand and then the off hand, both tagged, and then plays the
        // two-handed reload.
        assertEquals(List.of("use MAIN_HAND [ts_canuse]", "use OFF_HAND [ts_canuse]"), lastCalls(weapon, 2));
        assertFalse(windowOpen(patch));
        assertEquals(0, innate(patch).getStack());
        SERVER.tick(2);
        assertSame(AnimsEnderblaster.ENDERBLASTER_TWOHAND_RELOAD, last(patch));
    }

    @Test
    void duplicatedLethalSlicingChainsItsSecondSliceWithASlashAndSpendsTwoStacks() {
        assertEquals(new ResourceLocation("celepic", "lethal_slicing_once"), DuplicateAnimationRegistryEvents.LETHAL_SLICING_ONCE.registryName());
        assertEquals(new ResourceLocation("celepic", "lethal_slicing_twice"), DuplicateAnimationRegistryEvents.LETHAL_SLICING_TWICE.registryName());
        ServerPlayerPatch patch = wield(CSItems.BREEZEBREAKER.get(), null, 3);
        Mob target = mob(patch.getOriginal(), 0, 3);

        patch.playAnimationSynchronized(DuplicateAnimationRegistryEvents.LETHAL_SLICING_ONCE, 0.0F);
        // At seven ticks the first slice is still playing, and the eighth starts the second.
        SERVER.tick(7);
        assertSame(DuplicateAnimationRegistryEvents.LETHAL_SLICING_ONCE, last(patch));
        SERVER.tick(1);
        assertSame(DuplicateAnimationRegistryEvents.LETHAL_SLICING_TWICE, last(patch));
        assertEquals(1, innate(patch).getStack());
        assertEquals(1.0F, innate(patch).getResource());
        // The second slice spends two stacks (3 to 1), leaves the resource at 1.0 and hits the
        // zombie once for 1.3.
        assertEquals(20.0F - 1.3F, target.m_21223_(), 1.0E-4);
        CSEffectEntity slash = (CSEffectEntity) patch.getOriginal().m_9236_().getAllEntities().stream().filter(e -> e instanceof CSEffectEntity).reduce((a, b) -> b).orElseThrow();
        assertEquals("breezebreaker_slash", slash.getVisualType().name());
        // The newest effect entity is the slash of the second slice, turned 180 degrees about z.
        assertEquals(180.0F, slash.getRotationZ());
    }
}
