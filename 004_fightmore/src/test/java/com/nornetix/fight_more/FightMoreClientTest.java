/*
 * Exercises the mod's client side in a running client that shares a world with the server player
 * from FightMoreTest. It covers key bindings and the client command, back-weapon and skin
 * rendering, the wings layer, item tints, entity and block-entity renderers, particles, and
 * packets in both directions. A few helpers drive it: press fires a key through the Forge event
 * bus, and hold and wield change what the server player holds and then tick so the client copy
 * follows. draw runs Epic Fight's item-in-hand layer over fixed joint poses and returns what the
 * buffer received. Tests share one player, one config and one set of back data, so several of them
 * put back the flags, blacklists, held items and back data they change.
 */
package com.nornetix.fight_more;

import com.mojang.blaze3d.vertex.PoseStack;
import com.nornetix.fight_more.blockentity.SummoningBlockEntity;
import com.nornetix.fight_more.client.KeyBindings;
import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.nornetix.fight_more.entity.ModEntities;
import com.nornetix.fight_more.events.BackItemManager;
import com.nornetix.fight_more.item.EntitySpawnerItem;
import com.nornetix.fight_more.item.ModBlocks;
import com.nornetix.fight_more.item.ModItems;
import com.nornetix.fight_more.network.*;
import com.nornetix.fight_more.particle.FMparticles;
import com.nornetix.fight_more.utils.SolarDataManager;
import com.p1nero.invincible.client.InvincibleKeyMappings;
import com.github.leawind.thirdperson.ThirdPerson;
import com.github.leawind.thirdperson.ThirdPersonStatus;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.PacketDistributor;
import org.joml.Vector2d;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.skill.WOMSkillDataKeys;
import top.theillusivec4.curios.api.CuriosApi;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.input.EpicFightKeyMappings;
import yesman.epicfight.client.renderer.patched.layer.PatchedItemInHandLayer;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

import java.nio.file.Files;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreClientTest {
    /**
     * PLAYER is the server-side player; LOCAL is the client's copy, captured once at class load,
     * so a test can null MC's player field and restore it from here.
     */
    static final ServerPlayer PLAYER = FightMoreTest.PLAYER;
    static final Minecraft MC = Minecraft.m_91087_();
    static final LocalPlayer LOCAL = MC.f_91074_;
    /**
     * Looked up by id in the entity registry and cast unchecked; the gem and jump tests spawn it
     * as a mount, and the packet test rides it for dive thrust.
     */
    @SuppressWarnings("unchecked")
    static final EntityType<Mob> HULLBREAKER = (EntityType<Mob>) BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("alexscaves", "hullbreaker"));

    /**
     * Sets the key's down state from action, where 0 means a release. It then posts an
     * InputEvent.Key with the key's code, so the mod's input handlers run as they would for real
     * input. Last it calls m_90859_ until that returns false and clears the down state, so no
     * pending result is left over for the next press.
     */
    static void press(KeyMapping key, int action) {
        key.m_7249_(action != 0);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), action));
        while (key.m_90859_()) ;
        key.m_7249_(false);
    }

    /**
     * Waits 510 ms of wall-clock time before pressing. The gem test shows that two presses with no
     * wait send one packet, so tests use this when the next press must count.
     */
    static void pressAfterDebounce(KeyMapping key) throws InterruptedException {
        Thread.sleep(510);
        press(key, 1);
    }

    /**
     * Text of the newest message; throws if the list is empty.
     */
    static String last(List<net.minecraft.network.chat.Component> messages) { return messages.get(messages.size() - 1).getString(); }

    /**
     * Reads the client config file back from disk, so tests can check that a change was saved and
     * is not only held in memory.
     */
    static String config() throws Exception { return Files.readString(ModLoader.configDir().resolve("fight_more-client.toml")); }

    /**
     * A drawn ItemStack becomes its registry id string, for example fight_more:satsujin_p; any
     * other drawn object, such as a Mob, falls back to String.valueOf.
     */
    static String id(Object drawn) {
        return drawn instanceof ItemStack stack ? BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString() : String.valueOf(drawn);
    }

    /** Draws the local player as Epic Fight does, the back joint one block up; returns what was drawn. */
    static List<MultiBufferSource.Drawn> draw() { return draw(LOCAL); }

    @SuppressWarnings("unchecked")
    static List<MultiBufferSource.Drawn> draw(Player player) {
        // Six identity joint matrices, of which only two are moved: index 5 goes one block up and
        // index 2 half a block along x. A drawn translation of (x, 1 + y, z) is therefore relative
        // to joint 5, and (0.5, 0, 0) comes from joint 2, as the skin test asserts.
        OpenMatrix4f[] poses = new OpenMatrix4f[6];
        for (int i = 0; i < poses.length; i++) poses[i] = new OpenMatrix4f();
        poses[5].translate(0, 1, 0);
        poses[2].translate(0.5F, 0, 0);
        MultiBufferSource buffer = new MultiBufferSource();
        // Passes a null model, a fresh PoseStack, packed light 15 and zero angles; whatever the
        // layer draws lands in buffer.drawn() in draw order.
        new PatchedItemInHandLayer<Player, PlayerPatch<Player>, EntityModel<Player>>()
                .renderLayer(EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class), player, null, new PoseStack(), buffer, 15, poses, 0, 0, 0, 0);
        return buffer.drawn();
    }

    /**
     * Ids of everything draw() received, in order.
     */
    static List<String> drawn() { return draw().stream().map(d -> id(d.what())).toList(); }

    /** The server player holds them; after a tick, so does the local player. */
    static void hold(ItemStack main, ItemStack off) {
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, main);
        PLAYER.m_21008_(InteractionHand.OFF_HAND, off);
        // One server tick carries the hands over to LOCAL, which draw() renders.
        FightMoreTest.SERVER.tick(1);
    }

    @Test
    void backRenderKeyTogglesSavesAndTellsThePlayerButNotWithAScreenOrNoPlayer() throws Exception {
        // The binding must be in the options' key list; its category string and key code 66 are
        // checked together.
        assertTrue(List.of(MC.f_91066_.f_92059_).contains(KeyBindings.TOGGLE_BACK_RENDER));
        assertEquals(List.of("key.categories.fight_more", 66), List.of(KeyBindings.TOGGLE_BACK_RENDER.m_90858_(), KeyBindings.TOGGLE_BACK_RENDER.getKey().m_84873_()));
        boolean before = FightMoreClientConfig.isBackRenderEnabled();
        // One press flips the flag, writes enable_back_render to the file and puts a status line
        // on the action bar whose colour code follows the new state.
        press(KeyBindings.TOGGLE_BACK_RENDER, 1);
        assertEquals(!before, FightMoreClientConfig.isBackRenderEnabled());
        assertTrue(config().contains("enable_back_render = " + !before));
        assertEquals("背部武器显示: " + (before ? "§c禁用" : "§a启用"), last(LOCAL.getActionBarMessages()));
        // With a Screen open, the press must change nothing.
        MC.f_91080_ = new Screen();
        press(KeyBindings.TOGGLE_BACK_RENDER, 1);
        MC.f_91080_ = null;
        // With no client player the press must also be ignored; LOCAL is put back right afterwards
        // so later tests keep their player.
        MC.f_91074_ = null;
        press(KeyBindings.TOGGLE_BACK_RENDER, 1);
        MC.f_91074_ = LOCAL;
        assertEquals(!before, FightMoreClientConfig.isBackRenderEnabled());
        // A last press returns the flag to its value at the start.
        press(KeyBindings.TOGGLE_BACK_RENDER, 1);
        assertEquals(before, FightMoreClientConfig.isBackRenderEnabled());
    }

    @Test
    void clientCommandShowsTogglesAndSetsTheBackRenderFlag() throws Exception {
        // Each row holds an argument, the expected chat line and the expected flag: false
        // disables, no argument only reports, toggle flips and true sets. The state carries over
        // from row to row, so the order of the rows matters.
        for (String[] step : new String[][] {{"false", "背部武器显示功能已§c禁用", "false"}, {"", "背部武器显示: §c禁用", "false"},
                {"toggle", "背部武器显示功能已§a启用", "true"}, {"true", "背部武器显示功能已§a启用", "true"}}) {
            // strip() drops the trailing space that the empty argument leaves, so the bare command
            // runs.
            assertTrue(ClientCommandHandler.runCommand(("fightmore backrender " + step[0]).strip()));
            assertEquals(step[1], last(LOCAL.getReceivedMessages()));
            assertEquals(Boolean.parseBoolean(step[2]), FightMoreClientConfig.isBackRenderEnabled());
            // Each step must also reach the config file.
            assertTrue(config().contains("enable_back_render = " + step[2]));
        }
    }

    @Test
    void gemKeysSendOnePacketPerPressOnlyForAReadyGemWeaponOnFoot() throws Exception {
        ItemStack weapon = new ItemStack(ModItems.AGONY_P.get());
        // Only this stack carries the IMFgem tag; the untagged stack held first is the case where
        // nothing may be sent.
        weapon.m_41784_().m_128359_("IMFgem", "soul");
        List<Object> sent = ModNetwork.INSTANCE.sentMessages();
        int before = sent.size();
        // First press: the held weapon has no gem, so no packet goes out.
        hold(new ItemStack(ModItems.AGONY_P.get()), ItemStack.f_41583_);
        pressAfterDebounce(InvincibleKeyMappings.KEY4);
        hold(weapon, ItemStack.f_41583_);
        // Second press: the gem weapon is blacklisted, so again no packet.
        FightMoreClientConfig.gemBlacklistedItems.add(ModItems.AGONY_P.get());
        pressAfterDebounce(InvincibleKeyMappings.KEY4);
        FightMoreClientConfig.gemBlacklistedItems.clear();
        // Two presses with no wait between them send a single KeyPressPacket and put a 160-tick
        // cooldown on the item for both the server and the client player.
        press(InvincibleKeyMappings.KEY3, 1);
        press(InvincibleKeyMappings.KEY3, 1);
        assertEquals(1, sent.size() - before);
        assertTrue(sent.get(before) instanceof KeyPressPacket);
        assertEquals(List.of(160, 160), List.of(PLAYER.m_36335_().remaining(ModItems.AGONY_P.get()), LOCAL.m_36335_().remaining(ModItems.AGONY_P.get())));
        // While the cooldown runs, a press sends nothing.
        pressAfterDebounce(InvincibleKeyMappings.KEY4);
        // After 160 ticks the cooldown is over, but riding the mount still blocks the press; the
        // count only reaches 2 after dismounting.
        PLAYER.m_20329_(HULLBREAKER.m_20615_(PLAYER.m_9236_()));
        FightMoreTest.SERVER.tick(160);
        pressAfterDebounce(InvincibleKeyMappings.KEY4);
        assertEquals(1, sent.size() - before);
        PLAYER.m_8127_();
        FightMoreTest.SERVER.tick(1);
        pressAfterDebounce(InvincibleKeyMappings.KEY4);
        assertEquals(2, sent.size() - before);
        // Empties the hands for later tests.
        hold(ItemStack.f_41583_, ItemStack.f_41583_);
    }

    @Test
    void jumpOnAHullbreakerSetsItsGravityAndTheWaterDodgeSpendsStaminaAtMostEveryHalfSecondThenStaminaWaits() throws Exception {
        Mob mount = HULLBREAKER.m_20615_(PLAYER.m_9236_());
        PLAYER.m_20329_(mount);
        FightMoreTest.SERVER.tick(1);
        // Pressing f_92091_ leaves the ridden mount's gravity at 0.08. Pressing f_92089_ sets it
        // to 1.0, and releasing it (action 0) puts 0.08 back.
        press(MC.f_91066_.f_92091_, 1);
        assertEquals(0.08, mount.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_());
        press(MC.f_91066_.f_92089_, 1);
        assertEquals(1.0, mount.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_());
        press(MC.f_91066_.f_92089_, 0);
        assertEquals(0.08, mount.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_());
        PLAYER.m_8127_();
        FightMoreTest.SERVER.tick(1);

        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(PLAYER, PlayerPatch.class);
        // Dodge setup: 15 stamina, the Roll skill in the dodge slot, and LOCAL's f_19798_ set to
        // true.
        patch.setStamina(15);
        patch.getSkill(SkillSlots.DODGE).setSkill(EpicFightSkills.ROLL);
        LOCAL.f_19798_ = true;
        // Two quick presses take stamina from 15 to 13.
        press(EpicFightKeyMappings.DODGE, 1);
        press(EpicFightKeyMappings.DODGE, 1);
        assertEquals(13, patch.getStamina());
        // Holding the key down across 29 ticks leaves the butterfly swim animation as the last one
        // played. Stamina is still 13 at that point, and one more tick brings it to 14.
        EpicFightKeyMappings.DODGE.m_7249_(true);
        FightMoreTest.SERVER.tick(29);
        EpicFightKeyMappings.DODGE.m_7249_(false);
        assertEquals(WOMAnimations.BIPED_SWIM_BUTTERFLY, patch.getPlayedAnimations().get(patch.getPlayedAnimations().size() - 1));
        float waited = patch.getStamina();
        FightMoreTest.SERVER.tick(1);
        assertEquals(List.of(13.0F, 14.0F), List.of(waited, patch.getStamina()));
        int played = patch.getPlayedAnimations().size();
        // With 1.5 stamina, a press after the wait spends nothing and plays no new animation.
        patch.setStamina(1.5F);
        pressAfterDebounce(EpicFightKeyMappings.DODGE);
        assertEquals(List.of(1.5F, played), List.of(patch.getStamina(), patch.getPlayedAnimations().size()));
        // With f_19798_ false and 15 stamina, a press also leaves stamina and the animation count
        // unchanged.
        LOCAL.f_19798_ = false;
        patch.setStamina(15);
        pressAfterDebounce(EpicFightKeyMappings.DODGE);
        assertEquals(List.of(15.0F, played), List.of(patch.getStamina(), patch.getPlayedAnimations().size()));
    }

    /** The server player draws a weapon in hotbar slot 0, the off hand holding another, then takes up slot 1 (empty). */
    static void drawThenSheathe(ServerPlayer player, Item weapon, ItemStack offhand) {
        // The weapon counts as drawn last only after two steps: select hotbar slot 0 holding it
        // and tick, then select the empty slot 1 and tick again.
        player.m_150109_().f_35977_ = 0;
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(weapon));
        player.m_21008_(InteractionHand.OFF_HAND, offhand);
        FightMoreTest.SERVER.tick(1);
        player.m_150109_().f_35977_ = 1;
        FightMoreTest.SERVER.tick(1);
    }

    /** The weapons' data give them an innate skill, so the last one drawn goes on the back. */
    @Test
    void theLastWeaponDrawnShowsOnTheBackWithItsSheathOrObscuridadAndOffhand() {
        // Back rendering must be on and LOCAL's hands empty before any weapon is drawn and put
        // away.
        FightMoreClientConfig.setBackRenderEnabled(true);
        hold(ItemStack.f_41583_, ItemStack.f_41583_);
        // A second player draws Satsujin with Agony in the off hand; its client copy is looked up
        // by entity id further down.
        ServerPlayer other = FightMoreTest.SERVER.m_6846_().join("Sheather", false);
        drawThenSheathe(other, ModItems.SATSUJIN_P.get(), new ItemStack(ModItems.AGONY_P.get()));
        drawThenSheathe(PLAYER, ModItems.SATSUJIN_P.get(), ItemStack.f_41583_);
        // LOCAL's put-away Satsujin is drawn with its sheath, both placed from joint 5 at y 1: the
        // blade at (-0.05, 1, 0) and the sheath at (-0.06, 1.23, 0).
        List<MultiBufferSource.Drawn> drawn = draw();
        assertEquals(List.of("fight_more:satsujin_p", "fight_more:satsujin_sheath_p"), drawn.stream().map(d -> id(d.what())).toList());
        assertTrue(drawn.get(0).pose().getTranslation(new Vector3f()).equals(new Vector3f(-0.05F, 1, 0), 1e-5F));
        assertTrue(drawn.get(1).pose().getTranslation(new Vector3f()).equals(new Vector3f(-0.06F, 1.23F, 0), 1e-5F));
        // The second player's list starts and ends with agony_p because its off hand still holds
        // Agony; its back weapon and sheath sit between the two.
        assertEquals(List.of("fight_more:agony_p", "fight_more:satsujin_p", "fight_more:satsujin_sheath_p", "fight_more:agony_p"), draw((Player) MC.f_91073_.m_6815_(other.m_19879_())).stream().map(d -> id(d.what())).toList());
        // Each row is a weapon drawn and put away, followed by what the back then shows. Satsujin
        // and the uchigatana come with a sheath, while Moonless shows alone. Each new draw
        // replaces the previous back weapon.
        for (String[] row : new String[][] {{"fight_more:satsujin_b", "fight_more:satsujin_sheath_b"}, {"epicfight:uchigatana", "epicfight:uchigatana_sheath"}, {"fight_more:moonless_p"}}) {
            drawThenSheathe(PLAYER, item(row[0]), ItemStack.f_41583_);
            assertEquals(List.of(row), drawn());
        }
        // Moonless sits at (0, 1.467, -0.066), checked to within 1e-3.
        assertTrue(draw().get(0).pose().getTranslation(new Vector3f()).equals(new Vector3f(0, 1.467F, -0.066F), 1e-3F));

        // With the Solar flag set, the put-away solar weapon is drawn as its obscuridad model, for
        // both the b and p variants.
        for (String solar : List.of("b", "p")) {
            drawThenSheathe(PLAYER, item("fight_more:solar_" + solar), new ItemStack(ModItems.AGONY_P.get()));
            SolarDataManager.set(PLAYER, true);
            assertEquals(List.of("fight_more:agony_p", "fight_more:solar_obscuridad_" + solar), drawn());
        }
        // Clearing the flag shows solar_p again. The off-hand Agony appears twice, the last time
        // in the third-person left-hand context.
        SolarDataManager.set(PLAYER, false);
        drawn = draw();
        assertEquals(List.of("fight_more:agony_p", "fight_more:solar_p", "fight_more:agony_p"), drawn.stream().map(d -> id(d.what())).toList());
        assertEquals(ItemDisplayContext.THIRD_PERSON_LEFT_HAND, drawn.get(2).how());

        // A blacklisted item is left off the back, while the off hand is still drawn.
        FightMoreClientConfig.blacklistedItems.add(ModItems.SOLAR_P.get());
        assertEquals(List.of("fight_more:agony_p"), drawn());
        FightMoreClientConfig.blacklistedItems.remove(ModItems.SOLAR_P.get());
        // With Agony in the main hand, only agony_p is drawn and no solar weapon appears on the
        // back.
        hold(new ItemStack(ModItems.AGONY_P.get()), ItemStack.f_41583_);
        assertEquals(List.of("fight_more:agony_p"), drawn());
        hold(ItemStack.f_41583_, ItemStack.f_41583_);
        // With back rendering off nothing is drawn. It is switched back on and the back data
        // cleared so other tests start empty.
        FightMoreClientConfig.setBackRenderEnabled(false);
        assertEquals(List.of(), drawn());
        FightMoreClientConfig.setBackRenderEnabled(true);
        BackItemManager.clearPlayerData(PLAYER);
    }

    static Item item(String id) { return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id)); }

    @Test
    void eachItemSkinRendererDrawsItsItemAndItsExtraModel() {
        BackItemManager.clearPlayerData(PLAYER);
        // Each row is a held item followed by the ids expected with the Solar flag set. The solar
        // weapons, wom:solar and the incinerator draw only as their obscuridad model. The others
        // draw the item plus an extra sheath, handle or soul model, and herrscher_p draws itself
        // alone.
        String[][] table = {{"fight_more:solar_p", "fight_more:solar_obscuridad_p"}, {"fight_more:solar_b", "fight_more:solar_obscuridad_b"},
                {"wom:solar", "wom:solar_obscuridad"}, {"cataclysm:the_incinerator", "fight_more:incinerator_obscuridad"},
                {"fight_more:satsujin_p", "fight_more:satsujin_p", "fight_more:satsujin_sheath_p"}, {"fight_more:satsujin_b", "fight_more:satsujin_b", "fight_more:satsujin_sheath_b"},
                {"fight_more:moonless_p", "fight_more:moonless_p", "fight_more:moonless_handle_p"}, {"fight_more:moonless_b", "fight_more:moonless_b", "fight_more:moonless_handle_b"},
                {"dungeons_and_combat:oath_sword", "dungeons_and_combat:oath_sword", "fight_more:oath_sword_soul"},
                {"fight_more:gesetz_p", "fight_more:gesetz_p", "fight_more:gesetz_handle_p"}, {"fight_more:gesetz_b", "fight_more:gesetz_b", "fight_more:gesetz_handle_b"},
                {"fight_more:herrscher_p", "fight_more:herrscher_p"}};
        for (String[] row : table) {
            hold(new ItemStack(item(row[0])), ItemStack.f_41583_);
            SolarDataManager.set(PLAYER, true);
            // The held id is the failure message, so a failing row names itself.
            assertEquals(List.of(row).subList(1, row.length), drawn(), row[0]);
        }
        SolarDataManager.set(PLAYER, false);
        hold(new ItemStack(ModItems.SOLAR_P.get()), ItemStack.f_41583_);
        assertEquals(List.of("fight_more:solar_p"), drawn());
        hold(new ItemStack(ModItems.SATSUJIN_P.get()), ItemStack.f_41583_);
        // Held in hand, Satsujin's sheath (the second draw) sits at joint 2's (0.5, 0, 0), not at
        // joint 5.
        assertEquals(new Vector3f(0.5F, 0, 0), draw().get(1).pose().getTranslation(new Vector3f()));
        // With Herrscher in the main hand and Gesetz in the off hand, Gesetz still brings its
        // handle.
        hold(new ItemStack(ModItems.HERRSCHER_P.get()), new ItemStack(ModItems.GESETZ_P.get()));
        assertEquals(List.of("fight_more:herrscher_p", "fight_more:gesetz_p", "fight_more:gesetz_handle_p"), drawn());

        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(PLAYER, PlayerPatch.class);
        SkillContainer regierung = patch.getSkill(SkillSlots.WEAPON_INNATE), passive = patch.getSkill(SkillSlots.WEAPON_PASSIVE);
        // A CHARGING_TIME of 250 on the weapon-innate skill makes Herrscher be drawn twice.
        wield(ModItems.HERRSCHER_P.get());
        regierung.getDataManager().setDataSync(WOMSkillDataKeys.CHARGING_TIME.get(), 250);
        assertEquals(List.of("fight_more:herrscher_p", "fight_more:herrscher_p"), drawn());
        wield(ModItems.GESETZ_P.get());
        // With GUARD_POINT set, the second draw is the wom:gesetz_aura model at light 255 in place
        // of the handle.
        regierung.getDataManager().setDataSync(WOMSkillDataKeys.GUARD_POINT.get(), true);
        List<MultiBufferSource.Drawn> drawn = draw();
        assertEquals(List.of("wom:gesetz_aura", "255"), List.of(id(drawn.get(1).what()), String.valueOf(drawn.get(1).light())));
        regierung.getDataManager().setDataSync(WOMSkillDataKeys.GUARD_POINT.get(), false);
        assertEquals(List.of("fight_more:gesetz_p", "fight_more:gesetz_handle_p"), drawn());
        // With passive STACK at 2, the second draw's light follows LOCAL's f_19797_: 255 at 10 and
        // 145 at 30.
        passive.getDataManager().setDataSync(WOMSkillDataKeys.STACK.get(), 2);
        for (int[] tickLight : new int[][] {{10, 255}, {30, 145}}) {
            LOCAL.f_19797_ = tickLight[0];
            assertEquals(tickLight[1], draw().get(1).light());
        }
        // Empties the main hand and clears the back data for later tests.
        wield(Items.f_41852_);
        BackItemManager.clearPlayerData(PLAYER);
    }

    /** The server player and its client copy take the item in the main hand; the server ticks. */
    static void wield(Item item) {
        // The server hand is set here and again by hold, which ticks once; the extra tick follows.
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        hold(new ItemStack(item), ItemStack.f_41583_);
        FightMoreTest.SERVER.tick(1);
    }

    /**
     * Renders the player with both the default and the slim player renderer, so any wings layer
     * contributes two entries; returns the RenderType of each draw.
     */
    static List<RenderType> wings(Player player) {
        MultiBufferSource buffer = new MultiBufferSource();
        for (String skin : List.of("default", "slim")) MC.playerRenderers.get(skin).m_7392_(player, 0, 0, new PoseStack(), buffer, 15);
        return buffer.drawn().stream().map(d -> (RenderType) d.how()).toList();
    }

    @Test
    void wingsLayerDrawsCurioWingsAndChestWingsOnlyInEpicFightMode() {
        // The expected RenderType is built from the wings texture; the comparisons rely on
        // RenderType equality.
        RenderType wings = new RenderType(new ResourceLocation("clockwork", "textures/armor/clockwork_wings.png"));
        Item item = item("clockwork:clockwork_wings");
        // With no wings nothing is drawn; with wings in the chest slot there is one draw per
        // renderer.
        assertEquals(List.of(), wings(LOCAL));
        PLAYER.m_8061_(EquipmentSlot.CHEST, new ItemStack(item));
        FightMoreTest.SERVER.tick(1);
        assertEquals(List.of(wings, wings), wings(LOCAL));
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(LOCAL, LocalPlayerPatch.class);
        // After toggleMode on LOCAL's patch, the chest wings are no longer drawn.
        patch.toggleMode();
        assertEquals(List.of(), wings(LOCAL));
        ServerPlayer other = FightMoreTest.SERVER.m_6846_().join("Winged", false);
        // The same wings in the Curios back slot of PLAYER and of a second player are drawn for
        // both client copies while the mode stays toggled.
        for (ServerPlayer wearer : List.of(PLAYER, other)) CuriosApi.getCuriosInventory(wearer).resolve().get().setStack("back", new ItemStack(item));
        FightMoreTest.SERVER.tick(1);
        assertEquals(List.of(List.of(wings, wings), List.of(wings, wings)), List.of(wings(LOCAL), wings((Player) MC.f_91073_.m_6815_(other.m_19879_()))));
        // Toggles back and takes the wings out of PLAYER's back slot and chest slot.
        patch.toggleMode();
        CuriosApi.getCuriosInventory(PLAYER).resolve().get().setStack("back", ItemStack.f_41583_);
        PLAYER.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        FightMoreTest.SERVER.tick(1);
    }

    @Test
    void spawnerTintIsTheStoredEntitysEggColoursElseGrey() {
        ItemStack spawner = new ItemStack(ModItems.ENTITY_SPAWNER_ITEM.get());
        var color = MC.itemColors.get(ModItems.ENTITY_SPAWNER_ITEM.get());
        // Each row holds a stored entity id and the tints for layers 0 and 1. A vanilla mob with a
        // spawn egg gets its egg colours. An empty id, a modded entity without an egg, a malformed
        // id and an unknown id all get the same fallback pair.
        for (String[] row : new String[][] {{"minecraft:zombie", "44975", "7969893"}, {"", "8947848", "4473924"},
                {"fight_more:chaos_knight", "8947848", "4473924"}, {"a:b:c", "8947848", "4473924"}, {"Nomod:Boss", "8947848", "4473924"}}) {
            spawner.m_41784_().m_128359_(EntitySpawnerItem.SUMMON_BOSS_KEY, row[0]);
            // The id is the failure message, so a failing row names itself.
            assertEquals(List.of(Integer.parseInt(row[1]), Integer.parseInt(row[2])), List.of(color.m_92671_(spawner, 0), color.m_92671_(spawner, 1)), row[0]);
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void chaosKnightHasItsTextureAndTheSummoningBlockShowsItsEntitySpinning() {
        // Builds every entity renderer from an empty context, then checks the chaos knight's
        // texture location.
        EntityRenderer renderer = EntityRenderers.m_174049_(new EntityRendererProvider.Context()).get(ModEntities.CHAOS_KNIGHT.get());
        assertEquals(new ResourceLocation("fight_more", "textures/entity/chaos_knight.png"), renderer.m_5478_(ModEntities.CHAOS_KNIGHT.get().m_20615_(MC.f_91073_)));

        BlockPos pos = new BlockPos(6, 64, 6);
        // Places the summoning block with flag 3 and ticks once so the client world holds the
        // block entity.
        PLAYER.m_9236_().m_7731_(pos, ModBlocks.UNIVERSAL_SUMMONING_BLOCK.get().m_49966_(), 3);
        FightMoreTest.SERVER.tick(1);
        SummoningBlockEntity block = (SummoningBlockEntity) MC.f_91073_.m_7702_(pos);
        MultiBufferSource buffer = new MultiBufferSource();
        var blockRenderer = BlockEntityRenderers.create(com.nornetix.fight_more.blockentity.ModBlockEntities.SUMMONING_BLOCK_ENTITY.get());
        // While unconfigured, the renderer draws nothing.
        blockRenderer.m_6922_(block, 0.5F, new PoseStack(), buffer, 15, 0);
        assertEquals(List.of(), buffer.drawn());
        hold(EntitySpawnerItem.setEntityId(new ItemStack(ModItems.ENTITY_SPAWNER_ITEM.get()), "fight_more:chaos_knight"), ItemStack.f_41583_);
        // Using a spawner holding chaos_knight on the block's top face configures the block and
        // reports the entity's translation key on the action bar.
        MC.f_91072_.m_233732_(LOCAL, InteractionHand.MAIN_HAND, ServerEventsTest.top(pos));
        assertEquals("§a已配置召唤实体: entity.fight_more.chaos_knight", last(LOCAL.getActionBarMessages()));
        hold(ItemStack.f_41583_, ItemStack.f_41583_);
        FightMoreTest.SERVER.tick(1);
        blockRenderer.m_6922_(block, 0.5F, new PoseStack(), buffer, 15, 0);
        // The drawn mob stands at (0.5, 1, 0.5), scaled by 0.8 / 2.4, about 0.333. Its m20 equals
        // sin(3°) times that scale, which is what a turn of 3 degrees about y gives in a scaled
        // matrix.
        MultiBufferSource.Drawn drawn = buffer.drawn().get(0);
        assertEquals(ModEntities.CHAOS_KNIGHT.get(), ((Mob) drawn.what()).m_6095_());
        assertTrue(drawn.pose().getTranslation(new Vector3f()).equals(new Vector3f(0.5F, 1, 0.5F), 1e-5F));
        assertEquals(0.8F / 2.4F, drawn.pose().getScale(new Vector3f()).y, 1e-6);
        assertEquals(Math.sin(Math.toRadians(3)) * 0.8 / 2.4, drawn.pose().m20(), 1e-6);

        // Reconfigured to a wolf, the next draw (index 1, after the knight's) uses a scale of 0.8
        // without the 2.4 divisor.
        hold(EntitySpawnerItem.setEntityId(new ItemStack(ModItems.ENTITY_SPAWNER_ITEM.get()), "minecraft:wolf"), ItemStack.f_41583_);
        MC.f_91072_.m_233732_(LOCAL, InteractionHand.MAIN_HAND, ServerEventsTest.top(pos));
        hold(ItemStack.f_41583_, ItemStack.f_41583_);
        blockRenderer.m_6922_(block, 0.5F, new PoseStack(), buffer, 15, 0);
        assertEquals(0.8F, buffer.drawn().get(1).pose().getScale(new Vector3f()).y, 1e-6);
    }

    /**
     * Spawns through the client particle engine with dz 0; returns null when the provider makes no
     * particle.
     */
    static Particle spawn(ParticleOptions type, double x, double y, double z, double dx, double dy) {
        return MC.f_91061_.m_107370_(type, x, y, z, dx, dy, 0);
    }

    @Test
    void cherryPetalsOnlyOutsideTheArenaAndSharpCutsTakeAngleAndSize() {
        // Three cherry positions must yield no particle and one must yield a particle.
        assertNull(spawn(FMparticles.CUSTOM_CHERRY.get(), 21.9, 70, -21.9, 0, 0));
        assertNull(spawn(FMparticles.CUSTOM_CHERRY.get(), 30, 65, 0, 0, 0));
        assertNull(spawn(FMparticles.CUSTOM_CHERRY.get(), 0, 90, 30, 0, 0));
        assertNotNull(spawn(FMparticles.CUSTOM_CHERRY.get(), 22, 66, 0, 0, 0));

        // For SHARPCUT_CUT, dx is an angle in degrees that becomes roll in radians (90 becomes
        // about 1.571), and dy is the size. With both at 0 the size is 1.7.
        SingleQuadParticle cut = (SingleQuadParticle) spawn(FMparticles.SHARPCUT_CUT.get(), 0, 64, 0, 90, 2.5);
        assertEquals(List.of((float) Math.toRadians(90), 2.5F), List.of(cut.roll(), cut.size()));
        assertEquals(1.7F, ((SingleQuadParticle) spawn(FMparticles.SHARPCUT_CUT.get(), 0, 64, 0, 0, 0)).size());
    }

    @Test
    void clientPacketsSpawnTheirParticlesMoveTheCameraAndServerPacketsActOnTheSender() {
        List<?> particles = MC.f_91073_.getParticles();
        // Targets PLAYER's client, so the handlers run on the client and add to the client world's
        // particle list.
        PacketDistributor.PacketTarget client = PacketDistributor.PLAYER.with(() -> PLAYER);
        int before = particles.size();
        ModNetwork.INSTANCE.send(client, new PacketEarthQuakeParticles(new BlockPos(0, 64, 0), Blocks.f_50069_.m_49966_(), 3));
        ModNetwork.INSTANCE.send(client, new PacketAnchorLightningParticles(0, 64, 0, 0, Blocks.f_50069_.m_49966_(), 6, true));
        ModNetwork.INSTANCE.send(client, new PacketAnchorLightningParticles(0, 64, 0, 0, Blocks.f_50016_.m_49966_(), 6, false));
        ModNetwork.INSTANCE.send(client, new PacketMassEffectParticles(Vec3.f_82478_, 4));
        // The four packets add 160 + 9 + 2 + 140 = 311 particles in total.
        assertEquals(160 + 9 + 2 + 140, particles.size() - before);
        before = particles.size();
        // Ring particles arrive over several ticks. After tick t the count is min(t / 2, 3) × 2
        // with integer division, so ticks 1 to 7 give 0, 2, 2, 4, 4, 6 and 6, stopping at three
        // rings.
        ModNetwork.INSTANCE.send(client, new PacketSimpleRingParticles(PLAYER, 2, 3));
        for (int tick = 1; tick <= 7; tick++) {
            FightMoreTest.SERVER.tick(1);
            assertEquals(Math.min(tick / 2, 3) * 2, particles.size() - before, "tick " + tick);
        }

        // Rotation packets leave the camera agent at zero while thirdPerson is false or
        // ThirdPerson.available is false; only with both set does (90, 10) arrive.
        ThirdPerson.CAMERA_AGENT.setRotation(new Vector2d());
        ModNetwork.INSTANCE.send(client, new SetCameraRotationPacket(90, 0));
        ThirdPersonStatus.thirdPerson = true;
        ThirdPerson.available = false;
        ModNetwork.INSTANCE.send(client, new SetCameraRotationPacket(45, 0));
        assertEquals(new Vector2d(), ThirdPerson.CAMERA_AGENT.getRotation());
        ThirdPerson.available = true;
        ModNetwork.INSTANCE.send(client, new SetCameraRotationPacket(90, 10));
        assertEquals(new Vector2d(90, 10), ThirdPerson.CAMERA_AGENT.getRotation());
        // Resets thirdPerson so later tests start in first person.
        ThirdPersonStatus.thirdPerson = false;

        // Server-bound packets act on the sender, PLAYER: the cutscene packet gives amplifier 9 of
        // f_19606_ plus SIN_STUN_IMMUNITY.
        ModNetwork.INSTANCE.sendToServer(new CutsceneResistancePacket());
        assertEquals(9, PLAYER.m_21124_(MobEffects.f_19606_).m_19564_());
        assertTrue(PLAYER.m_21023_(com.hm.efn.registries.EFNMobEffectRegistry.SIN_STUN_IMMUNITY.get()));
        Mob mount = HULLBREAKER.m_20615_(PLAYER.m_9236_());
        PLAYER.m_20329_(mount);
        // Three dive thrusts are sent while riding: 0.5, a huge value and NaN. After dismounting,
        // the mount's vertical velocity is -0.5 and its f_19864_ is true.
        ModNetwork.INSTANCE.sendToServer(new DiveThrustPacket(0.5));
        ModNetwork.INSTANCE.sendToServer(new DiveThrustPacket(1.0E9));
        ModNetwork.INSTANCE.sendToServer(new DiveThrustPacket(Double.NaN));
        PLAYER.m_8127_();
        assertEquals(List.of(-0.5, true), List.of(mount.m_20184_().f_82480_, mount.f_19864_));
    }
}
