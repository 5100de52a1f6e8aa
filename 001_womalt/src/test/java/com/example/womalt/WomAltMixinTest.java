/*
 * Checks, on a running server with a client, that the womalt mixins are merged into their targets
 * and change which particles appear. Each test sets up players through the helpers: guard readies
 * Steve's guard skill, and hold sets a main-hand item and the core flag, also syncing the flag to
 * the client for Alex. added and types read the level's particle list straight after the job.
 * shown, sprites and drawn read what the client particle engine built or draws, so they wait one
 * server tick. All tests share the static players and level.
 */
package com.example.womalt;

import com.example.womalt.client.particle.GlowEnchantParticle;
import com.example.womalt.network.ClientboundSyncMagicCorePacket;
import com.example.womalt.network.ModMessages;
import com.example.womalt.registry.ModItems;
import com.example.womalt.registry.ModParticles;
import com.hm.efn.client.particle.parryflash.ParryFlashMainRenderParticle;
import com.hm.efn.client.particle.spark.SparkParticle;
import com.hm.efn.particle.EFNParticles;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import reascer.wom.particle.ParticlesTools;
import reascer.wom.skill.guard.VengefulParry;
import reascer.wom.skill.weaponinnate.RegierungSkill;
import reascer.wom.skill.weaponpassive.TormentPassiveSkill;
import reascer.wom.gameasset.WOMSkills;
import reascer.wom.world.item.WOMItems;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.skill.guard.ParryingSkill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.item.EpicFightItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class WomAltMixinTest {
    /**
     * Reading WomAltTest.SERVER runs that class's static setup first, so the server is started and
     * Alex has joined before Steve does.
     */
    static final ServerPlayer STEVE = WomAltTest.SERVER.m_6846_().join("Steve", false);
    static final ServerLevel LEVEL = STEVE.m_284548_();
    /**
     * Steve's combat capability, or null if it is absent. guard writes his guard slot through it,
     * and the ParticlesTools calls pass it as their patch argument.
     */
    static final ServerPlayerPatch PATCH = (ServerPlayerPatch) STEVE.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).orElse(null);
    static final ServerPlayer ALEX = WomAltTest.PLAYER;
    /**
     * The client particle engine that shown compares before and after each job.
     */
    static final ParticleEngine ENGINE = Minecraft.m_91087_().f_91061_;
    static final Vec3f ZERO = new Vec3f(0, 0, 0);

    @Test
    void everyWomaltMixinAppliesToItsTarget() {
        // Maps each target class to the exact set of mixin names expected on it. ParticleEngine
        // expects two mixins and every other target expects one.
        Map<Class<?>, Set<String>> targets = Map.of(ParryingSkill.class, Set.of("MixinParryingSkillSpark"),
                VengefulParry.class, Set.of("MixinVengefulParrySpark"), ParticlesTools.class, Set.of("MixinParticlesTools"),
                RegierungSkill.class, Set.of("MixinRegierungSkill"), TormentPassiveSkill.class, Set.of("MixinTormentPassiveSkill"),
                ParryFlashMainRenderParticle.class, Set.of("MixinParryFlashSpark"), SparkParticle.class, Set.of("MixinSparkParticleFix"),
                ParticleEngine.class, Set.of("SpecificParticleSniperMixin", "MixinParticleEngineTracker"));
        // For each target, collects the mixin named in every MixinMerged annotation on its
        // declared methods and cuts off the package prefix by length. The set therefore matches
        // only when all merged methods come from mixins in that package. The target's name labels
        // a failing assertion.
        targets.forEach((target, mixins) -> assertEquals(mixins, Arrays.stream(target.getDeclaredMethods())
                .map(m -> m.getAnnotation(MixinMerged.class)).filter(Objects::nonNull)
                .map(m -> m.mixin().substring("com.example.womalt.mixin.".length())).collect(Collectors.toSet()), target.getName()));
    }

    @Test
    void aParryWithTheCoreOnShowsTheEfnFlashAndSparkFromTheEyesTowardTheAttacker() {
        Player foe = foe();
        // With the core on, the foe's call on Steve must add exactly the flash and then the spark.
        // A damage source of type f_268566_ adds nothing, and with the core off the same call adds
        // nothing either.
        guard(EpicFightSkills.PARRYING, true);
        assertSparks(added(() -> foe.m_5706_(STEVE)));
        assertEquals(List.of(), added(() -> STEVE.m_6469_(new DamageSource(DamageTypes.f_268566_), 4)));
        guard(EpicFightSkills.PARRYING, false);
        assertEquals(List.of(), added(() -> foe.m_5706_(STEVE)));
        STEVE.m_5810_();
    }

    @Test
    void vengefulParryCountingAHurtShowsTheSameSparksTowardTheDirectAttacker() {
        Player foe = foe();
        // Repeats the parry case with VengefulParry in the guard slot, without the damage-source
        // check.
        guard(WOMSkills.VENGEFUL_PARRY, true);
        assertSparks(added(() -> foe.m_5706_(STEVE)));
        guard(WOMSkills.VENGEFUL_PARRY, false);
        assertEquals(List.of(), added(() -> foe.m_5706_(STEVE)));
        STEVE.m_5810_();
    }

    @Test
    void particlesToolsTurnsHerrscherDustToSculkSoulOrGlowAndRuineDragonBreathToSculkSoulAsTheClientShows() {
        // Each circle call below passes a count of 4 and expects four entries back.
        List<String> souls = Collections.nCopies(4, "minecraft:sculk_soul");
        // Alex is left with the core off, so any change below comes from what Steve holds.
        hold(ALEX, false, Items.f_41852_);
        hold(STEVE, false, ModItems.HERRSCHER_ALT.get());
        // With Steve holding HERRSCHER_ALT and PATCH passed in, plain dust comes back as
        // sculk_soul.
        assertEquals(souls, sprites(() -> ParticlesTools.particle_circle_server(DustParticleOptions.f_123656_, PATCH, LEVEL, null, 4, 1, 0, 0, ZERO, ZERO, null, false, false)));
        // With no patch, this call and the next differ only in the circle's x. At x 2 the result
        // is still souls, and at x 3 it is plain dust, so without a patch the switch depends on
        // the position and changes between those two points.
        assertEquals(souls, sprites(() -> ParticlesTools.particle_circle_server(DustParticleOptions.f_123656_, null, LEVEL, null, 4, 1, 0, 0, new Vec3f(2, 64, 0), ZERO, null, false, false)));
        assertEquals(Collections.nCopies(4, "minecraft:dust"), sprites(() -> ParticlesTools.particle_circle_server(DustParticleOptions.f_123656_, null, LEVEL, null, 4, 1, 0, 0, new Vec3f(3, 64, 0), ZERO, null, false, false)));
        // Flame is not one of the switched types and stays flame even with the patch and the alt
        // held.
        assertEquals(Collections.nCopies(4, "minecraft:flame"), sprites(() -> ParticlesTools.particle_circle_server(ParticleTypes.f_123744_, PATCH, LEVEL, null, 4, 1, 0, 0, ZERO, ZERO, null, false, false)));
        // particle_aura is given 7 and a blue dust, and must leave three glow_cyan_enchant entries
        // in the level.
        assertEquals(Collections.nCopies(3, ModParticles.GLOW_CYAN_ENCHANT.get()), types(() -> ParticlesTools.particle_aura(new DustParticleOptions(new Vector3f(0, 0, 1), 1), PATCH, null, 7, ZERO, ZERO, false)));

        // This uses the non-server particle_circle. The same Runnable runs before and after Steve
        // switches to RUINE_ALT, so only the held item turns dragon breath into souls.
        Runnable breath = () -> ParticlesTools.particle_circle(ParticleTypes.f_123799_, PATCH, LEVEL, null, 4, 1, 0, 0, ZERO, ZERO, null, false, false);
        assertEquals(Collections.nCopies(4, "minecraft:dragon_breath"), sprites(breath));
        hold(STEVE, false, ModItems.RUINE_ALT.get());
        assertEquals(souls, sprites(breath));
    }

    @Test
    void regierungChargesAndTormentBurnsInSculkSoulWhileTheirAltIsHeld() {
        // One server tick; each assertion below lists what that single tick adds to the level.
        Runnable tick = () -> WomAltTest.SERVER.tick(1);
        hold(STEVE, false, ModItems.HERRSCHER_ALT.get());
        assertEquals(List.of(ParticleTypes.f_235898_, ParticleTypes.f_235898_), types(tick));
        hold(STEVE, false, WOMItems.TORMENTED_MIND.get());
        assertEquals(List.of(ParticleTypes.f_123744_, DustParticleOptions.f_123656_, ParticleTypes.f_123809_), types(tick));
        hold(STEVE, false, ModItems.TORMENTED_MIND_ALT.get());
        // Compared with TORMENTED_MIND just above, the alt replaces the first two entries with
        // f_235898_ and keeps the third, f_123809_.
        assertEquals(List.of(ParticleTypes.f_235898_, ParticleTypes.f_235898_, ParticleTypes.f_123809_), types(tick));
        hold(STEVE, false, WOMItems.HERRSCHER.get());
        // The base HERRSCHER gives f_123809_ and dust, while its alt gave two f_235898_.
        assertEquals(List.of(ParticleTypes.f_123809_, DustParticleOptions.f_123656_), types(tick));
        // Clears Steve's hand and ticks once more, so the held item stops adding particles on
        // later ticks.
        hold(STEVE, false, Items.f_41852_);
        tick.run();
    }

    @Test
    void theParryFlashAndSparkSentToTheClientAreCyanOnlyWithTheCoreAndAnAltWeaponTheFlashAdditiveAndDrawnTwiceTheSparkFading() {
        Player foe = foe();
        guard(EpicFightSkills.PARRYING, true);
        // Alex gets the alt weapon in the off hand and the core on, with Items.f_41852_ in the
        // main hand, so the alt is read from the off hand here.
        ALEX.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.ANTITHEUS_ALT.get()));
        hold(ALEX, true, Items.f_41852_);
        List<Particle> cyan = shown(() -> foe.m_5706_(STEVE));
        // The cyan flash draws 8 vertices, two quads of 4, where the plain flash below draws 4.
        // Each vertex is 0, 1, 1 with light 240.
        assertEquals(Collections.nCopies(8, "0.00 1.00 1.00 240"), drawn(cyan.get(0)));
        // Sets up the flash's render type on a fresh buffer, then checks the state it left behind:
        // blending on, depth writes off and destination factor ONE. This adds the flash's colour
        // to whatever lies behind it.
        cyan.get(0).m_7556_().m_6505_(new BufferBuilder(), null);
        assertTrue(RenderSystem.blend);
        assertFalse(RenderSystem.depthMask);
        assertEquals(GlStateManager.DestFactor.ONE, RenderSystem.destFactor);
        // The spark starts with red 0, and after four ticks its first vertex must read 0, 0.55,
        // 0.72 with light 15728880.
        assertTrue(drawn(cyan.get(1)).get(0).startsWith("0.00 "));
        WomAltTest.SERVER.tick(4);
        assertEquals("0.00 0.55 0.72 15728880", drawn(cyan.get(1)).get(0));

        ALEX.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // Each case misses one condition: the core on with no alt weapon, and the core off with
        // MOONLESS_ALT. Both must draw the plain white flash (4 vertices, light 0) with render
        // types f_107430_ then f_107432_, and a white spark.
        for (boolean core : new boolean[] {true, false}) {
            hold(ALEX, core, core ? Items.f_41852_ : ModItems.MOONLESS_ALT.get());
            List<Particle> plain = shown(() -> foe.m_5706_(STEVE));
            assertEquals(Collections.nCopies(4, "1.00 1.00 1.00 0"), drawn(plain.get(0)));
            assertEquals(List.of(ParticleRenderType.f_107430_, ParticleRenderType.f_107432_), List.of(plain.get(0).m_7556_(), plain.get(1).m_7556_()));
            assertEquals("1.00 1.00 1.00 15728880", drawn(plain.get(1)).get(0));
        }
        STEVE.m_5810_();
    }

    @Test
    void altWeaponsDropDragonBreathPortalAndEnchantAndAgonyTurnsThemIntoStillGlowEnchants() {
        // Each type goes through the same LEVEL.m_8767_ call with the arguments 0, 70, 0, 0, 0,
        // -8, 0, 1.
        List<ParticleOptions> types = List.of(ParticleTypes.f_123799_, ParticleTypes.f_123760_, ParticleTypes.f_123809_);
        Runnable sent = () -> types.forEach(type -> LEVEL.m_8767_(type, 0, 70, 0, 0, 0, -8, 0, 1));
        hold(ALEX, false, Items.f_41852_);
        // With Items.f_41852_ in Alex's hand, the client shows the vanilla sprites in the order
        // sent.
        assertEquals(List.of("minecraft:dragon_breath", "minecraft:portal", "minecraft:enchant"), sprites(sent));
        hold(ALEX, false, ModItems.HERRSCHER_ALT.get());
        // With HERRSCHER_ALT held, the client builds none of the three.
        assertEquals(List.of(), shown(sent));
        hold(ALEX, false, ModItems.AGONY_ALT.get());
        // With AGONY_ALT held, the same three are sent, plus one extra enchant with -6 in place of
        // -8.
        List<Particle> glows = shown(() -> {
            sent.run();
            LEVEL.m_8767_(ParticleTypes.f_123809_, 0, 70, 0, 0, 0, -6, 0, 1);
        });
        // The cast needs every shown particle to be a GlowEnchantParticle. The heights are rounded
        // with Math.rint in engine order: three stay at 70 and one sits at 65.
        assertEquals(List.of(70.0, 70.0, 65.0, 70.0), glows.stream().map(p -> Math.rint(((GlowEnchantParticle) p).getPos().f_82480_)).toList());
    }

    @Test
    void theTrackerPrintsItsBannerAndStackOncePerParticleId() {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Out and err share one autoflushing UTF-8 capture, so both streams land in the buffer in
        // the order they were printed.
        PrintStream capture = new PrintStream(printed, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        // The finally block restores both streams even if shown throws, so later test output is
        // not lost.
        try {
            // A single minecraft:smoke call; the banner and the stack trace must each appear
            // exactly once in everything printed.
            shown(() -> LEVEL.m_8767_(ParticleTypes.f_123762_, 0, 64, 0, 2, 0, 0, 0, 0));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of matches even when the text ends with the banner. For example, "xAyA" split on
        // "A" gives three parts, which means 2 matches.
        assertEquals(1, text.split("捕获到新粒子种类: minecraft:smoke", -1).length - 1, text);
        assertEquals(1, text.split("java.lang.Exception: Stack trace", -1).length - 1, text);
    }

    /** Steve guards: the skill in his guard slot, he right-clicks with a tachi in his main hand. */
    private static void guard(Skill skill, boolean core) {
        // Begins with STEVE.m_5810_(), then puts a wooden tachi in his hand with the core flag as
        // given. The skill goes into the guard slot before the server game mode's use call, which
        // is passed the stack now in his main hand.
        STEVE.m_5810_();
        hold(STEVE, core, EpicFightItems.WOODEN_TACHI.get());
        PATCH.getSkill(SkillSlots.GUARD).setSkill(skill);
        STEVE.f_8941_.m_6261_(STEVE, LEVEL, STEVE.m_21205_(), InteractionHand.MAIN_HAND);
    }

    private static Player foe() {
        // Built directly rather than joined through the player list, and placed three blocks along
        // x at y 64.
        Player foe = new ServerPlayer(WomAltTest.SERVER, LEVEL, "Foe");
        foe.m_6034_(3, 64, 0);
        return foe;
    }

    /** The flash, then the spark, one block from Steve's eyes toward the foe three blocks east. */
    private static void assertSparks(List<Level.Played> shown) {
        // 64.0 + 1.62F widens the float 1.62F (about 1.6200000047) to double, so the expected y is
        // about 65.6200000047, not 65.62. The x of 1 is one block along +x toward the foe at x 3.
        Vec3 front = new Vec3(1, 64.0 + 1.62F, 0);
        assertEquals(List.of(new Level.Played(EFNParticles.EFN_PARRY_FLASH_MAIN.get(), front), new Level.Played(EFNParticles.ALL_SPARK.get(), front)), shown);
    }

    /** The server player holds the item, its core on or off; the local player's client is told of the core and, after a tick, holds it too. */
    private static void hold(ServerPlayer player, boolean core, Item mainHand) {
        // The flag goes into the server player's persistent data under the key shared with
        // WomAltTest.
        player.getPersistentData().m_128379_(WomAltTest.FLAG, core);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(mainHand));
        // For Steve the method returns here, so his flag and item change on the server only.
        if (player != ALEX) return;
        // The packet carries Alex's entity id and flag, goes to Alex and everyone tracking him,
        // and the tick lets the client apply it.
        ModMessages.sendToTrackingPlayers(new ClientboundSyncMagicCorePacket(ALEX.m_19879_(), core), ALEX);
        WomAltTest.SERVER.tick(1);
    }

    /** The particles that the job has the server send and the client's particle engine make, after a tick. */
    private static List<Particle> shown(Runnable job) {
        // The snapshot is an immutable copy, so particles the engine adds later are not in it. The
        // result keeps engine order and filters with contains.
        List<Particle> before = List.copyOf(ENGINE.getParticles());
        job.run();
        WomAltTest.SERVER.tick(1);
        return ENGINE.getParticles().stream().filter(p -> !before.contains(p)).toList();
    }

    /** The sprites that the particles the job has the client make show. */
    private static List<String> sprites(Runnable job) {
        // Casts each particle to TextureSheetParticle, so a job that shows any other kind of
        // particle throws ClassCastException.
        return shown(job).stream().map(p -> ((TextureSheetParticle) p).sprite().getName().toString()).toList();
    }

    /** The particles that the job shows in the level. */
    private static List<Level.Played> added(Runnable job) {
        // Returns only what is appended after the recorded size. copyOf freezes the slice, so
        // later additions to the level list cannot change it.
        int before = LEVEL.getParticles().size();
        job.run();
        return List.copyOf(LEVEL.getParticles().subList(before, LEVEL.getParticles().size()));
    }

    private static List<Object> types(Runnable job) {
        // Reduces each entry to its what, the type or options it was played with, for comparison
        // against ParticleTypes constants.
        return added(job).stream().map(Level.Played::what).toList();
    }

    /** Each vertex drawn for the particle: red, green, blue and light. */
    private static List<String> drawn(Particle particle) {
        // Renders onto a fresh buffer with a new camera and partial tick 0, so only this
        // particle's vertices are read. Each colour is formatted to two decimals.
        BufferBuilder buffer = new BufferBuilder();
        particle.m_5744_(buffer, new Camera(), 0);
        return buffer.getVertices().stream().map(v -> String.format("%.2f %.2f %.2f %d", v.red(), v.green(), v.blue(), v.light())).toList();
    }
}
