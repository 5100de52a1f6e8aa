/*
 * Integration tests, on the server that CelepicTest starts, for what the celepic mixins add to
 * Celestisynth weapons and to Epic Fight's player events. They check that each mixin is merged
 * into its target, when a sword's use and release go through, and which attack shift, sprint and
 * the ts_canuse tag start. They also cover the Solaris and Keres channels, Rainfall Serenity's
 * shift use and the use-start duration. Every SkilledSwordItem keeps a shared call log, so each
 * test saves its size first and reads only the entries added after it.
 */
package com.nornetix.celepic;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import com.aqutheseal.celestisynth.common.attack.breezebreaker.BreezebreakerGalestormAttack;
import com.aqutheseal.celestisynth.common.attack.breezebreaker.BreezebreakerWhirlwindAttack;
import com.aqutheseal.celestisynth.common.attack.frostbound.FrostboundCryogenesisAttack;
import com.aqutheseal.celestisynth.common.attack.frostbound.FrostboundDanceAttack;
import com.aqutheseal.celestisynth.common.attack.solaris.SolarisFullRoundAttack;
import com.aqutheseal.celestisynth.common.attack.solaris.SolarisSoulDashAttack;
import com.aqutheseal.celestisynth.common.item.base.SkilledSwordItem;
import com.aqutheseal.celestisynth.common.item.weapons.BreezebreakerItem;
import com.aqutheseal.celestisynth.common.item.weapons.FrostboundItem;
import com.aqutheseal.celestisynth.common.item.weapons.KeresItem;
import com.aqutheseal.celestisynth.common.item.weapons.RainfallSerenityItem;
import com.aqutheseal.celestisynth.common.item.weapons.SolarisItem;
import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.nornetix.celepic.effect.ModEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;
import yesman.epicfight.events.PlayerEvents;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class CelepicMixinTest {
    /**
     * Merged names with any other prefix, such as other mods' mixins on the same class, are
     * dropped before comparing.
     */
    static final String MIXINS = "com.nornetix.celepic.mixin.";

    @Test
    void everyCelepicMixinAppliesToItsTarget() {
        // Each target maps to the exact set of celepic mixins expected in it, so a missing or an
        // extra celepic mixin fails the comparison.
        Map<Class<?>, Set<String>> targets = Map.ofEntries(Map.entry(BreezebreakerGalestormAttack.class, Set.of("BreezebreakerGalestormAttackMixin")),
                Map.entry(BreezebreakerItem.class, Set.of("BreezebreakerItemMixin")), Map.entry(BreezebreakerWhirlwindAttack.class, Set.of("BreezebreakerWhirlwindAttackMixin")),
                Map.entry(PlayerEvents.class, Set.of("EpicFightPlayerEventsMixin")), Map.entry(FrostboundCryogenesisAttack.class, Set.of("FrostboundCryogenesisAttackMixin")),
                Map.entry(FrostboundDanceAttack.class, Set.of("FrostboundDanceAttackMixin")), Map.entry(FrostboundItem.class, Set.of("FrostboundItemMixin")),
                Map.entry(KeresItem.class, Set.of("KeresItemMixin")), Map.entry(RainfallSerenityItem.class, Set.of("RainfallSerenityItemMixin")),
                Map.entry(SkilledSwordItem.class, Set.of("SkilledSwordItemMixin")), Map.entry(SolarisFullRoundAttack.class, Set.of("SolarisFullRoundAttackMixin")),
                Map.entry(SolarisItem.class, Set.of("SolarisItemMixin")), Map.entry(SolarisSoulDashAttack.class, Set.of("SolarisSoulDashAttackMixin")));
        // Mixin marks each method it merges with @MixinMerged, naming the mixin class. The set of
        // those names, with the prefix cut off, is therefore the set of celepic mixins applied to
        // the target. A mixin that merged no method into the class would not appear here.
        targets.forEach((target, mixins) -> assertEquals(mixins, Arrays.stream(target.getDeclaredMethods())
                .map(m -> m.getAnnotation(MixinMerged.class)).filter(Objects::nonNull).map(MixinMerged::mixin)
                .filter(m -> m.startsWith(MIXINS)).map(m -> m.substring(MIXINS.length())).collect(Collectors.toSet()), target.getName()));
    }

    @Test
    void aCelestisynthSwordIsUsedAndReleasedOnlyWithTheTagOrKeresSolarisOrFrostboundInHand() {
        ServerPlayer player = CelepicTest.join();
        Item crescentia = CSItems.CRESCENTIA.get(), keres = CSItems.KERES.get();
        // A player from join carries no tags, so Crescentia's use is stopped before the item's own
        // code runs: it answers PASS and logs no call.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(crescentia));
        int calls = ((SkilledSwordItem) crescentia).getCalls().size();
        assertEquals(InteractionResult.PASS, crescentia.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(calls, ((SkilledSwordItem) crescentia).getCalls().size());

        Mob zombie = CelepicTest.mob(player, 0, 2);
        // A mob's release is not held to the tag. The zombie's ten ticks log "release 71990 []",
        // which is the use count of 72000 less 10.
        zombie.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(crescentia));
        release(zombie, 10);
        player.m_20049_("ts_canuse");
        assertEquals(InteractionResult.CONSUME, crescentia.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
        // Clearing the tags before letting go refuses the player's release. So the last two calls
        // are the zombie's release and then the tagged use, with no release after it.
        player.m_19880_().clear();
        release(player, 10);
        assertEquals(List.of("release 71990 []", "use MAIN_HAND [ts_canuse]"), CelepicTest.lastCalls(crescentia, 2));

        player.m_19880_().clear();
        // Keres needs no tag: with the tags cleared, its use answers CONSUME, and both use and
        // release are logged with an empty tag list.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(keres));
        assertEquals(InteractionResult.CONSUME, keres.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
        release(player, 10);
        assertEquals(List.of("use MAIN_HAND []", "release 71990 []"), CelepicTest.lastCalls(keres, 2));
    }

    @Test
    void solarisAndFrostboundChannelAnUntaggedPlayerOnlyFrom40To200Ticks() {
        ServerPlayer player = CelepicTest.join();
        // Both swords go through the same steps, and item.toString() names the one that fails.
        for (Item item : List.of(CSItems.SOLARIS.get(), CSItems.FROSTBOUND.get())) {
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
            List<String> calls = ((SkilledSwordItem) item).getCalls();
            int before = calls.size();
            // Untagged for 202 ticks, only the ticks with remaining counts 71960 down to 71800
            // reach the item, that is 40 to 200 ticks into the use. These are 161 entries, at
            // indices 0 to 160.
            release(player, 202);
            player.m_20049_("ts_canuse");
            // With the tag, all 40 ticks reach the item, counts 72000 down to 71961. They are
            // entries 161 to 200, which makes 201 in all.
            release(player, 40);
            // Cleared so that the next item starts untagged.
            player.m_19880_().clear();
            List<String> ticks = calls.subList(before, calls.size()).stream().filter(call -> call.startsWith("tick")).toList();
            assertEquals(List.of(201, "tick 71960", "tick 71800", "tick 72000", "tick 71961"),
                    List.of(ticks.size(), ticks.get(0), ticks.get(160), ticks.get(161), ticks.get(200)), item.toString());
        }
    }

    @Test
    void aSwordsUseStartsTheAttackThatShiftSprintAndTheTagChoose() {
        ServerPlayer player = CelepicTest.join();
        List<String> started = new ArrayList<>();
        for (String state : List.of("shift", "tag", "shift tag", "sprint tag", "shift sprint tag")) {
            // Shift and sprint are set from the words of the state, and the tag is added only when
            // "tag" appears; otherwise every tag is removed.
            player.m_20260_(state.contains("shift"));
            player.m_6858_(state.contains("sprint"));
            if (state.contains("tag")) player.m_20049_("ts_canuse"); else player.m_19880_().clear();
            for (Item item : List.of(CSItems.BREEZEBREAKER.get(), CSItems.SOLARIS.get(), CSItems.FROSTBOUND.get())) {
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
                List<String> calls = ((SkilledSwordItem) item).getCalls();
                int before = calls.size();
                item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
                // "refused" means the use logged no call. Otherwise the regex strips the "use
                // MAIN_HAND [tags] " prefix, leaving the name of the attack started, or an empty
                // string when the use started none.
                started.add(state + ": " + (calls.size() == before ? "refused" : calls.get(before).replaceFirst("use MAIN_HAND \\[.*] ?", "")));
            }
        }
        // Untagged, only Solaris and Frostbound go through, and neither starts an attack. With the
        // tag, shift picks the second attack of each sword. Sprint changes nothing for Solaris and
        // Frostbound, but with shift it keeps Breezebreaker from starting the Whirlwind.
        assertEquals(List.of("shift: refused", "shift: ", "shift: ", "tag: ", "tag: SolarisFullRoundAttack", "tag: FrostboundDanceAttack",
                "shift tag: BreezebreakerWhirlwindAttack", "shift tag: SolarisSoulDashAttack", "shift tag: FrostboundCryogenesisAttack",
                "sprint tag: ", "sprint tag: SolarisFullRoundAttack", "sprint tag: FrostboundDanceAttack",
                "shift sprint tag: ", "shift sprint tag: SolarisSoulDashAttack", "shift sprint tag: FrostboundCryogenesisAttack"), started);
    }

    @Test
    void solarisKeyThreeSoulDashSmokesAt5ChantsAt15HoldsStillBelow16AndDashesAt04From15To52() {
        // Solaris with one stack; key 3 starts the Soul Dash, as the first new call shows.
        ServerPlayerPatch patch = CelepicTest.wield(CSItems.SOLARIS.get(), null, 1);
        ServerPlayer player = patch.getOriginal();
        List<String> calls = ((SkilledSwordItem) CSItems.SOLARIS.get()).getCalls();
        List<Level.Played> particles = player.m_9236_().getParticles();
        List<Integer> smoke = new ArrayList<>(), chant = new ArrayList<>();
        PlayerMixinSupport chants = (PlayerMixinSupport) player;
        int before = calls.size();
        CelepicTest.key(patch, 3);
        // Runs until the use's tick 60 or until 120 server ticks, whichever comes first. tick
        // starts at -1 so that item tick 0 counts as new.
        for (int tick = -1, server = 0; tick < 60 && server < 120; server++) {
            int shown = particles.size();
            // Reset every server tick, so a mark of -40 shows only on the tick a 40-tick chant was
            // just set.
            chants.setChantMark(0);
            // A z speed of 0.1 is set before each tick to show whether the attack overwrites it or
            // leaves it alone.
            player.m_20256_(new Vec3(0, 0, 0.1));
            CelepicTest.SERVER.tick(1);
            // The item's tick calls since the use, less one, give the use's own tick: the first
            // tick call is tick 0.
            int ticked = (int) calls.subList(before, calls.size()).stream().filter(call -> call.startsWith("tick")).count() - 1;
            // Server ticks that add no item tick are skipped, so each use tick is checked once.
            if (ticked == tick) continue;
            tick = ticked;
            if (particles.subList(shown, particles.size()).stream().anyMatch(p -> p.what() == ParticleTypes.f_123762_)) smoke.add(tick);
            if (chants.getChantMark() == -40) chant.add(tick);
            // Expected z speed: 0 before tick 16, because the 0.1 is dropped while held still; 0.1
            // from tick 16 on; plus 0.4 from tick 15 to 52. So tick 15 gives 0.4, tick 16 gives
            // 0.5 and tick 53 gives 0.1.
            assertEquals((tick < 16 ? 0 : 0.1) + (tick >= 15 && tick <= 52 ? 0.4 : 0), player.m_20184_().m_7094_(), 1.0E-9, "tick " + tick);
        }
        assertEquals("use MAIN_HAND [ts_canuse] SolarisSoulDashAttack", calls.get(before));
        assertEquals(List.of(5), smoke);
        assertEquals(List.of(15), chant);
        // The last chant left on the player carries the Solaris message with the colour -1.
        assertEquals(List.of("chant.celestisynth.solaris", -1), List.of(chants.getChantMessage(), chants.getChantColor()));
    }

    @Test
    void keresChannelWarnsWithItsSacrificeWithoutShiftFlamesAndEmpowersOnceFrom280Ticks() {
        // arm places a fresh player with Keres and no stacks, and shift is held before the use
        // starts.
        ServerPlayerPatch patch = CelepicTest.arm(CelepicTest.join(), CSItems.KERES.get(), null, 0);
        ServerPlayer player = patch.getOriginal();
        KeresItem keres = (KeresItem) CSItems.KERES.get();
        List<Level.Played> particles = player.m_9236_().getParticles();
        int shown = particles.size(), sounds = player.m_9236_().getPlayedSounds().size();
        player.m_20260_(true);
        keres.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        player.m_8119_();
        // On the first tick the channel plays one heartbeat, shows the red notice1 key on the
        // action bar and spawns ten smoke particles.
        assertEquals(List.of(CSSoundEvents.HEARTBEAT.get()), player.m_9236_().getPlayedSounds().subList(sounds, sounds + 1).stream().map(Level.Played::what).toList());
        MutableComponent notice = (MutableComponent) player.getActionBarMessages().get(player.getActionBarMessages().size() - 1);
        assertEquals("item.celestisynth.keres.notice1", notice.getKey());
        assertEquals(Set.of(ChatFormatting.RED), notice.getFormats());
        assertEquals(Collections.nCopies(10, ParticleTypes.f_123762_), particles.subList(shown, particles.size()).stream().map(Level.Played::what).toList());
        // Through tick 279 there is still no boost, and every particle spawned so far is smoke.
        for (int tick = 1; tick < 280; tick++) player.m_8119_();
        assertFalse(player.m_21023_(ModEffects.ATTACK_BOOST.get()));
        assertEquals(Set.of(ParticleTypes.f_123762_), particles.subList(shown, particles.size()).stream().map(Level.Played::what).collect(Collectors.toSet()));
        player.m_8119_();
        int played = patch.getPlayedAnimations().size();
        player.m_8119_();
        player.m_21253_();
        assertSame(AnimsSolar.SOLAR_HORNO, CelepicTest.last(patch));
        // Tick 280 plays SOLAR_HORNO. The count taken after it does not grow over tick 281 and the
        // release, yet SOLAR_HORNO is still the last animation.
        assertEquals(played, patch.getPlayedAnimations().size());
        // The boost lasts 400 ticks, the last two of the use among them.
        for (int tick = 0; tick < 397; tick++) player.m_8119_();
        assertTrue(player.m_21023_(ModEffects.ATTACK_BOOST.get()));
        player.m_8119_();
        assertFalse(player.m_21023_(ModEffects.ATTACK_BOOST.get()));
        // Health stays at the full 20 over the whole channel.
        assertEquals(20.0F, player.m_21223_());
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        CelepicTest.PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(keres));
        CelepicTest.SERVER.tick(1);
        // The client's own player starts the use through the client game mode, after one tick has
        // let the server player's new Keres arrive.
        Minecraft.m_91087_().f_91072_.m_233721_(local, InteractionHand.MAIN_HAND);
        CelepicTest.SERVER.tick(301);
        // After 301 ticks the client's use count is 72000 - 301 = 71699. The boost appears on the
        // server player, while the client player does not have it.
        assertEquals(List.of(72000 - 301, false, true), List.of(local.m_21212_(), local.m_21023_(ModEffects.ATTACK_BOOST.get()),
                CelepicTest.PLAYER.m_21023_(ModEffects.ATTACK_BOOST.get())));
    }

    @Test
    void rainfallSerenityShiftUseFailsWithSpeedIVElseGlowsAndCoolsDownWhileBowAndBreezebreakerShowTheirAnimations() {
        ServerPlayer player = CelepicTest.join();
        Item rainfall = CSItems.RAINFALL_SERENITY.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(rainfall));
        player.m_20260_(true);
        // Speed at amplifier 3, that is Speed IV, makes the shift use FAIL, with no glow and no
        // cooldown.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 3));
        assertEquals(InteractionResult.FAIL, rainfall.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
        assertFalse(player.m_21023_(MobEffects.f_19619_));
        assertEquals(0, player.m_36335_().remaining(rainfall));

        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 2));
        // Each of the two uses, started from standstill, answers SUCCESS, sets the z speed to -1.0
        // and leaves 200 cooldown ticks.
        for (int use = 0; use < 2; use++) {
            player.m_20256_(Vec3.f_82478_);
            assertEquals(InteractionResult.SUCCESS, rainfall.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_());
            assertEquals(-1.0, player.m_20184_().m_7094_(), 1.0E-9);
            assertEquals(200, player.m_36335_().remaining(rainfall));
        }
        // The glow from the last use lasts 100 ticks: it is present after 99 and gone after the
        // 100th.
        for (int tick = 0; tick < 99; tick++) player.m_8119_();
        assertTrue(player.m_21023_(MobEffects.f_19619_));
        player.m_8119_();
        assertFalse(player.m_21023_(MobEffects.f_19619_));

        // The empty stack is enough here, since the use animation comes from the item alone.
        assertEquals(UseAnim.BOW, rainfall.m_6164_(ItemStack.f_41583_));
        assertEquals(UseAnim.NONE, CSItems.BREEZEBREAKER.get().m_6164_(ItemStack.f_41583_));
    }

    @Test
    void epicFightsItemUseStartKeepsTheDurationOfBreezebreakerSolarisKeresAndFrostboundOnly() {
        ServerPlayer player = CelepicTest.join();
        List<Integer> durations = new ArrayList<>();
        for (Item item : List.of(CSItems.BREEZEBREAKER.get(), CSItems.SOLARIS.get(), CSItems.KERES.get(), CSItems.FROSTBOUND.get(), CSItems.CRESCENTIA.get())) {
            // Each Start event carries 20 ticks and is handled by Epic Fight's PlayerEvents on the
            // Forge bus.
            LivingEntityUseItemEvent.Start start = new LivingEntityUseItemEvent.Start(player, new ItemStack(item), 20);
            MinecraftForge.EVENT_BUS.post(start);
            durations.add(start.getDuration());
        }
        // The four swords keep the 20 they were given, while Crescentia comes back with 72000.
        assertEquals(List.of(20, 20, 20, 20, 72000), durations);
    }

    /** The entity starts using the item in its main hand, as its use does, uses it for the ticks, then lets go. */
    private static void release(LivingEntity entity, int ticks) {
        // Starts using the item directly, not through its use, so no "use" call is logged and the
        // tag check of use does not apply.
        entity.m_6672_(InteractionHand.MAIN_HAND);
        for (int tick = 0; tick < ticks; tick++) entity.m_8119_();
        entity.m_21253_();
    }
}
