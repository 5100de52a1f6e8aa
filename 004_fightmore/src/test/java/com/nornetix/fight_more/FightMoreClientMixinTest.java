/*
 * Client-side JUnit tests that run against the shared server and client from FightMoreTest and
 * FightMoreClientTest. They cover boss bar and held-item-name layout, following a dimension
 * teleport with the third-person camera, entity previews and the compute shader, TES scaling and
 * hiding, Epic Fight movement and attack checks, and skill editor rows. The static SHADER list
 * records ClientConfig.activateComputeShader at every RenderLivingEvent.Pre. A test reads its last
 * element to learn the setting while the most recent entity was drawn. All tests share STEVE, MC
 * and LOCAL, so most put back what they change (held items, camera flags, hit result, riding) at
 * the end or in finally blocks.
 */
package com.nornetix.fight_more;

import com.bobmowzie.mowziesmobs.server.entity.effects.geomancy.EntityBoulderBase;
import com.bobmowzie.mowziesmobs.server.item.ItemHandler;
import com.finderfeed.fdlib.systems.cutscenes.CutsceneCameraHandler;
import com.github.leawind.thirdperson.ThirdPerson;
import com.github.leawind.thirdperson.ThirdPersonStatus;
import com.kuzhi.findme.client.CompanionDetailScreen;
import com.kuzhi.findme.client.CompanionManageScreen;
import com.mojang.blaze3d.vertex.PoseStack;
import com.nornetix.fight_more.item.DimensionTeleportItem;
import com.nornetix.fight_more.item.ModItems;
import com.p1nero.epicfightbow.gameassets.EFBowSkills;
import com.yanny.ali.api.Rect;
import com.yanny.ali.compatibility.common.GenericUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.tslat.tes.api.util.TESClientUtil;
import net.tslat.tes.core.hud.TESHud;
import net.unusual.block_factorys_bosses.client.camera.BossesRiseClientCinematicCamera;
import org.joml.Vector2d;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.client.input.InputManager;
import yesman.epicfight.api.client.input.action.MinecraftInputAction;
import yesman.epicfight.client.gui.HealthBar;
import yesman.epicfight.client.gui.screen.SkillEditScreen;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreClientMixinTest {
    /**
     * The same object is cast to ServerPlayer and LivingEntity in the tests below.
     */
    static final Entity STEVE = FightMoreTest.PLAYER;
    static final Minecraft MC = Minecraft.m_91087_();
    static final LocalPlayer LOCAL = MC.f_91074_;
    /** Whether the compute shader was on at each living entity drawn. */
    static final List<Boolean> SHADER = new ArrayList<>();

    static {
        // Registered in a static initializer, so it is on the bus before any test draws. The list
        // is never cleared, so only its last element says anything about the latest draw.
        MinecraftForge.EVENT_BUS.addListener((RenderLivingEvent.Pre event) -> SHADER.add(ClientConfig.activateComputeShader));
    }

    @Test
    void theBossBarIsDrawnAloneAtTheBottomAndTheHeldItemNameFivePixelsLower() {
        // Two bars are added, but the expected output holds one bar texture and only the name
        // Yeti, so a single bar is drawn.
        List<ServerBossEvent> bars = List.of(new ServerBossEvent(Component.m_237113_("Yeti"), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS),
                new ServerBossEvent(Component.m_237113_("Kraken"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS));
        bars.forEach(bar -> bar.m_6543_((ServerPlayer) STEVE));
        // One server tick passes before gui() reads the bars.
        FightMoreTest.SERVER.tick(1);
        assertEquals(List.of("blit minecraft:textures/gui/bars.png 336 425 182 5", "text Yeti 415 416"), gui());
        // After m_7706_ on each bar and another tick, the GUI draws nothing.
        bars.forEach(ServerBossEvent::m_7706_);
        FightMoreTest.SERVER.tick(1);
        assertEquals(List.of(), gui());

        FightMoreClientTest.hold(new ItemStack(ItemHandler.EARTHREND_GAUNTLET.get()), ItemStack.f_41583_);
        GuiGraphics hud = new GuiGraphics(854, 480);
        // Only the selected item name is drawn here, on its own GuiGraphics.
        MC.f_91065_.renderSelectedItemName(hud, 2);
        // The hand is emptied before the assertion, so a failure still leaves nothing held for
        // later tests.
        FightMoreClientTest.hold(ItemStack.f_41583_, ItemStack.f_41583_);
        assertEquals(List.of("text item.mowziesmobs.earthrend_gauntlet 322 426"), hud.getDrawn());
    }

    /** What the GUI draws on an 854x480 screen. */
    static List<String> gui() {
        GuiGraphics graphics = new GuiGraphics(854, 480);
        // Every call here passes 0 as the second argument; getDrawn returns the recorded draws in
        // order.
        MC.f_91065_.m_280421_(graphics, 0);
        return graphics.getDrawn();
    }

    /** The teleporter held forty ticks: the client follows into the flat dimension (its blocks, inventory and players), where the server puts its player;
     * back in the overworld, the client gets its blocks again. */
    @Test
    void theClientFollowsTheTeleporterToFlatAndTheThirdPersonCameraTakesTheRotationTheServerSends() {
        // The second player is put in the flat dimension first, so the client can later be checked
        // for seeing it as a RemotePlayer.
        ServerPlayer steve = FightMoreTest.PLAYER, mate = FightMoreTest.SERVER.m_6846_().join("Flatmate", false);
        ServerLevel flat = FightMoreTest.SERVER.m_129880_(DimensionTeleportItem.FLAT_DIM);
        mate.m_8999_(flat, 52, 69, 0, 0, 0);
        // The starting position and rotation are saved so the player can be put back at the end.
        Vec3 at = steve.m_20182_();
        float yaw = steve.m_146908_(), pitch = steve.m_146909_();
        BlockPos left = new BlockPos(-60, 64, -60);
        // This overworld block is checked at the end, after the return, to show the client has the
        // overworld's blocks again.
        FightMoreTest.SERVER.m_129783_().m_7731_(left, Blocks.f_50069_.m_49966_(), 3);
        FightMoreClientTest.hold(new ItemStack(ModItems.DIMENSION_TELEPORT_ITEM.get()), ItemStack.f_41583_);
        // Third person is switched on so ThirdPerson.CAMERA_AGENT's rotation is what gets
        // compared; the finally block switches it off.
        ThirdPersonStatus.thirdPerson = true;
        try {
            steve.f_8941_.m_6261_(steve, steve.m_9236_(), steve.m_21205_(), InteractionHand.MAIN_HAND);
            FightMoreTest.SERVER.tick(40);
            // The block is placed after arrival, so seeing it on the client shows that changes in
            // flat reach the client.
            flat.m_7731_(new BlockPos(50, 68, 0), Blocks.f_50069_.m_49966_(), 3);
            // Expected: the client level is flat, LOCAL is in the client's current level, at 50,
            // 69, 0 with yaw 90, and the camera rotation is (0, 90).
            assertEquals(List.of(flat.m_46472_(), MC.f_91073_, new Vec3(50, 69, 0), 90f, new Vector2d(0, 90)),
                    List.of(MC.f_91073_.m_46472_(), LOCAL.m_9236_(), LOCAL.m_20182_(), LOCAL.m_146908_(), ThirdPerson.CAMERA_AGENT.getRotation()));
            // A teleport without a rotation sends the rotation as relative: the camera keeps the player's.
            steve.m_6021_(50, 70, 0);
            FightMoreTest.SERVER.tick(1);
            assertEquals(new Vector2d(0, 90), ThirdPerson.CAMERA_AGENT.getRotation());
            // The held teleporter's stored_dimension tag still reads the overworld, and the mate's
            // id resolves to a RemotePlayer on the client.
            assertEquals(List.of(Blocks.f_50069_, "minecraft:overworld", true), List.of(MC.f_91073_.m_8055_(new BlockPos(50, 68, 0)).m_60734_(),
                    LOCAL.m_21205_().m_41783_().m_128461_("stored_dimension"), MC.f_91073_.m_6815_(mate.m_19879_()) instanceof RemotePlayer));
        } finally {
            ThirdPersonStatus.thirdPerson = false;
            // The extra player is removed even when an assertion fails.
            FightMoreTest.SERVER.m_6846_().m_11286_(mate);
        }
        // Returning to the saved spot must leave the camera at (0, 90) and bring back the block at
        // left.
        steve.m_8999_(FightMoreTest.SERVER.m_129783_(), at.f_82479_, at.f_82480_, at.f_82481_, yaw, pitch);
        FightMoreClientTest.hold(ItemStack.f_41583_, ItemStack.f_41583_);
        assertEquals(List.of(Level.f_46428_, at, yaw, new Vector2d(0, 90), Blocks.f_50069_),
                List.of(MC.f_91073_.m_46472_(), LOCAL.m_20182_(), LOCAL.m_146908_(), ThirdPerson.CAMERA_AGENT.getRotation(), MC.f_91073_.m_8055_(left).m_60734_()));
    }

    @Test
    void companionAndLootPreviewsDrawPatchedEntitiesWithTheComputeShaderOff() throws Exception {
        // plain is a mob of a vanilla type. Its preview keeps the shader on, while the preview of
        // STEVE turns it off.
        Mob plain = EntityType.f_20501_.m_20615_(MC.f_91073_);
        GuiGraphics graphics = new GuiGraphics(854, 480);
        preview(CompanionDetailScreen.class, graphics, (LivingEntity) STEVE);
        assertDrawn(graphics, false, new Vector3f(50, 100, 120), 30);
        preview(CompanionManageScreen.class, graphics, plain);
        assertDrawn(graphics, true, new Vector3f(50, 100, 120), 30);

        GuiGraphics slot = new GuiGraphics(854, 480);
        GenericUtils.renderEntity(STEVE, new Rect(10, 20, 36, 36), 100, slot, 0, 0);
        // The slot draws its frame, then a scissor region around the entity, then clears the
        // scissor.
        assertEquals(List.of("blit ali:textures/gui/gui.png 10 20 36 36", "scissor 438 261 472 295", "scissor off"), slot.getDrawn());
        // In the same rect, the player is drawn at scale 11 and the plain mob at scale 10.
        assertDrawn(slot, false, new Vector3f(28, 51, 50), 11);
        GenericUtils.renderEntity(plain, new Rect(10, 20, 36, 36), 100, slot, 0, 0);
        assertDrawn(slot, true, new Vector3f(28, 51, 50), 10);
        // After every preview the setting is back on, so previews switch it off only while
        // drawing.
        assertTrue(ClientConfig.activateComputeShader);
    }

    private static void preview(Class<?> screen, GuiGraphics graphics, LivingEntity living) throws Exception {
        Method method = screen.getDeclaredMethod("renderPreviewEntity", GuiGraphics.class, LivingEntity.class, int.class, int.class, float.class, float.class, float.class);
        method.setAccessible(true);
        // The method is static (null receiver) and is given position 50, 100, scale 30 and two
        // zeros.
        method.invoke(null, graphics, living, 50, 100, 30F, 0F, 0F);
    }

    /** The last entity drawn: the shader state then, where and at what scale. */
    private static void assertDrawn(GuiGraphics graphics, boolean shader, Vector3f at, float scale) {
        // Takes the last draw in the graphics' buffers and the last SHADER entry, so only the most
        // recent entity is checked.
        List<MultiBufferSource.Drawn> all = graphics.m_280091_().drawn();
        MultiBufferSource.Drawn drawn = all.get(all.size() - 1);
        assertEquals(shader, SHADER.get(SHADER.size() - 1));
        assertEquals(at, drawn.pose().getTranslation(new Vector3f()));
        assertEquals(scale, drawn.pose().getScale(new Vector3f()).x, 1e-4);
    }

    @Test
    @SuppressWarnings("unchecked")
    void tesDrawsTheHullbackAtAThirdOfTheSandwormAndKrakenTentacleAtATenthAndOthersAsTheyAre() {
        List<Float> scales = new ArrayList<>();
        List<EntityType<Mob>> types = new ArrayList<>();
        for (String id : List.of("whaleborne:hullback", "block_factorys_bosses:sandworm", "block_factorys_bosses:kraken_tentacle")) {
            // The unchecked cast assumes each id is registered as a Mob type; the vanilla type
            // added after the loop is the control.
            types.add((EntityType<Mob>) BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(id)));
        }
        types.add(EntityType.f_20501_);
        for (EntityType<Mob> type : types) {
            MultiBufferSource buffers = new MultiBufferSource.BufferSource();
            TESClientUtil.renderEntityRaw(new PoseStack(), type.m_20615_(MC.f_91073_), 0, 0, 15728880, buffers);
            // Only the first draw's x scale is recorded for each entity.
            scales.add(buffers.drawn().get(0).pose().getScale(new Vector3f()).x);
            assertTrue(SHADER.get(SHADER.size() - 1));
        }
        // In type order: hullback 0.3, sandworm 0.1, kraken tentacle 0.1, vanilla mob 1.
        assertEquals(List.of(0.3f, 0.1f, 0.1f, 1f), scales);
        TESClientUtil.renderEntityRaw(new PoseStack(), STEVE, 0, 0, 15728880, new MultiBufferSource.BufferSource());
        // The player drawn through the same path has the shader off, unlike every mob above.
        assertFalse(SHADER.get(SHADER.size() - 1));
    }

    @Test
    void tesHudAndHealthBarsAreHiddenDuringCutscenesTheBossesRiseCameraOrWhileRiding() {
        Mob hurt = EntityType.f_20501_.m_20615_(MC.f_91073_);
        // With health 10, hud expects TES to draw exactly the text 10.0/20.0 at 5, 5.
        hurt.m_21153_(10);
        LocalPlayerPatch patch = localPatch();
        // The hurt mob is set as the client's hit result, and TES draws its bar for that.
        MC.f_91077_ = new EntityHitResult(hurt);
        BooleanSupplier hud = () -> {
            GuiGraphics graphics = new GuiGraphics(854, 480);
            TESHud.renderForHud(graphics, MC, 0);
            return graphics.getDrawn().equals(List.of("text 10.0/20.0 5 5"));
        };
        // shouldDraw is given the separate patch from localPatch().
        BooleanSupplier bar = () -> new HealthBar().shouldDraw(hurt, null, patch, 0);
        try {
            assertEquals(List.of(true, true), List.of(hud.getAsBoolean(), bar.getAsBoolean()));
            // With the cutscene camera on, both the TES hud and the health bar are hidden.
            CutsceneCameraHandler.setActive(true);
            assertEquals(List.of(false, false), List.of(hud.getAsBoolean(), bar.getAsBoolean()));
            CutsceneCameraHandler.setActive(false);
            BossesRiseClientCinematicCamera.setActive(true);
            assertEquals(List.of(false, false), List.of(hud.getAsBoolean(), bar.getAsBoolean()));
            BossesRiseClientCinematicCamera.setActive(false);
            // While riding, only the TES hud is checked; a tick passes first.
            STEVE.m_20329_(EntityType.f_20501_.m_20615_(STEVE.m_9236_()));
            FightMoreTest.SERVER.tick(1);
            assertFalse(hud.getAsBoolean());
        } finally {
            // Both cameras go off, STEVE gets m_8127_, a tick passes and the hit result is
            // cleared, whatever the outcome.
            CutsceneCameraHandler.setActive(false);
            BossesRiseClientCinematicCamera.setActive(false);
            STEVE.m_8127_();
            FightMoreTest.SERVER.tick(1);
            MC.f_91077_ = null;
        }
    }

    @Test
    void mortisLocksForwardMovingAndNoAttackAnimationPlaysOnTheListedBlocksBouldersWithTheGauntletOrTheNamedEntityType() {
        LocalPlayerPatch patch = EpicFightCapabilities.getEntityPatch(LOCAL, LocalPlayerPatch.class);
        SkillContainer innate = EpicFightCapabilities.getEntityPatch(STEVE, PlayerPatch.class).getSkill(SkillSlots.WEAPON_INNATE);
        List<Boolean> blocked = new ArrayList<>();
        // For each held input, the check runs once with MORTIS_INNATE in the weapon-innate slot
        // and once with it empty.
        for (MinecraftInputAction held : List.of(MinecraftInputAction.MOVE_FORWARD, MinecraftInputAction.MOVE_BACKWARD, MinecraftInputAction.SNEAK)) {
            InputManager.setHeld(held, true);
            innate.setSkill(EFBowSkills.MORTIS_INNATE);
            blocked.add(patch.shouldBlockMoving());
            innate.setSkill(null);
            blocked.add(patch.shouldBlockMoving());
            InputManager.setHeld(held, false);
        }
        // Pairs (with skill, without): forward gives true, false; backward false, true; sneak
        // true, true.
        assertEquals(List.of(true, false, false, true, true, true), blocked);

        BlockPos pos = new BlockPos(3, 70, 3);
        List<Boolean> plays = new ArrayList<>();
        for (String id : List.of("minecraft:spawner", "bosses_of_mass_destruction:vine_wall", "bosses_of_mass_destruction:void_blossom",
                "bosses_of_mass_destruction:obsidilith_rune", "minecraft:stone")) {
            FightMoreTest.PLAYER.m_9236_().m_7731_(pos, BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation(id)).m_49966_(), 3);
            FightMoreTest.SERVER.tick(1);
            // A block hit at pos is faked after one tick, once the block has been placed.
            MC.f_91077_ = new BlockHitResult(Vec3.f_82478_, null, pos, false);
            plays.add(patch.canPlayAttackAnimation());
        }
        EntityBoulderBase boulder = new EntityBoulderBase(null, MC.f_91073_);
        MC.f_91077_ = new EntityHitResult(boulder);
        plays.add(patch.canPlayAttackAnimation());
        FightMoreClientTest.hold(new ItemStack(ItemHandler.EARTHREND_GAUNTLET.get()), ItemStack.f_41583_);
        plays.add(patch.canPlayAttackAnimation());
        FightMoreClientTest.hold(ItemStack.f_41583_, ItemStack.f_41583_);
        MC.f_91077_ = new EntityHitResult(EntityType.f_20564_.m_20615_(MC.f_91073_));
        plays.add(patch.canPlayAttackAnimation());
        MC.f_91077_ = null;
        plays.add(patch.canPlayAttackAnimation());
        FightMoreTest.PLAYER.m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        // Expected: spawner, vine wall, void blossom and rune false; stone true; boulder true
        // empty-handed but false with the gauntlet; the named entity type false; no hit true.
        assertEquals(List.of(false, false, false, false, true, true, false, false, true), plays);
    }

    private static LocalPlayerPatch localPatch() {
        LocalPlayerPatch patch = new LocalPlayerPatch();
        // The fresh patch is bound to LOCAL and is a separate object from the player's own patch.
        patch.onConstructed(LOCAL);
        return patch;
    }

    @Test
    void theSkillEditScreenHidesTheFiveSlotsAndOrdersTheFirstSeven() {
        SkillEditScreen screen = new SkillEditScreen();
        // m_7856_ is called before the rows are read.
        screen.m_7856_();
        // Eleven rows: the seven named first in this order, then the four remaining slots.
        assertEquals(List.of("DODGE", "GUARD", "PASSIVE1", "PASSIVE2", "PASSIVE3", "MOVER", "IDENTITY", "BASIC_ATTACK", "AIR_ATTACK",
                "WEAPON_INNATE", "WEAPON_PASSIVE"), screen.getRows().stream().map(Object::toString).toList());
    }
}
