/*
 * Starts an integrated server with Alex joined, which WomAltMixinTest also uses, and checks what
 * the mod adds. The checks cover registrations and tab order, the magic core toggle and its sync
 * to the client, the flag across logout and respawn, spell power modifiers on alt weapons, the
 * magic core crafting recipe, the generated smithing recipes, and the glow particles. All tests
 * run against one server and player, so hand contents set in one test stay until changed.
 */
package com.example.womalt;

import com.example.womalt.client.particle.GlowDustParticle;
import com.example.womalt.client.particle.GlowEnchantParticle;
import com.example.womalt.particle.GlowDustParticleOptions;
import com.example.womalt.recipe.MagicCoreRecipe;
import com.example.womalt.registry.ModCreativeTabs;
import com.example.womalt.registry.ModItems;
import com.example.womalt.registry.ModParticles;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import reascer.wom.gameasset.WOMSkills;
import yesman.epicfight.main.EpicFightMod;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class WomAltTest {
    /**
     * Started once during class initialisation; WomAltMixinTest reaches the server through this
     * field.
     */
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();
    static final ServerPlayer PLAYER = SERVER.m_6846_().join("Alex", false);
    /**
     * The persistent-data key for the core state, written and read by both test classes.
     */
    static final String FLAG = "has_magic_core_active";

    @Test
    void modLoadRegistersEverythingUnderWomaltAndTheTabListsTheWeaponsThenTheCore() {
        // Exactly 15 items are registered under womalt, while the tab lists ten womalt entries, so
        // some registered items stay out of the tab.
        assertEquals(15, ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals("womalt")).count());
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("womalt", "glow_cyan_dust")));
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("womalt", "glow_cyan_enchant")));
        // The sound event's own location must equal the key it is registered under.
        assertEquals(new ResourceLocation("womalt", "spirit_threshold"),
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("womalt", "spirit_threshold")).m_11660_());
        assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("womalt", "magic_core_recipe")));
        // The tab must be the same instance in the vanilla creative tab registry.
        assertSame(ModCreativeTabs.WOM_ALT_TAB.get(), BuiltInRegistries.f_279662_.m_7745_(new ResourceLocation("womalt", "womalt_tab")));

        List<String> listed = ModCreativeTabs.WOM_ALT_TAB.get().getDisplayItems().stream().map(s -> s.m_41720_().toString()).toList();
        // Order matters: the nine alt weapons, then the core, then two epicfight:skillbook
        // entries.
        assertEquals(List.of("womalt:agony_alt", "womalt:herrscher_alt", "womalt:gesetz_alt", "womalt:antitheus_alt",
                "womalt:tormented_mind_alt", "womalt:moonless_alt", "womalt:satsujin_alt", "womalt:ruine_alt",
                "womalt:ender_blaster_alt", "womalt:magic_core", "epicfight:skillbook", "epicfight:skillbook"), listed);
    }

    @Test
    void usingTheMagicCoreTogglesTheFlagSyncsTheClientsAndRestartsDancingBlade() {
        Item core = ModItems.MAGIC_CORE.get();
        Player client = Minecraft.m_91087_().f_91074_;
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(core));
        // The tick lets the client see the core in its own hand before using it.
        SERVER.tick(1);

        // The client's message count is taken before use. The equality check later shows the
        // status text reaches the server player but adds nothing to the client's list.
        int told = client.getReceivedMessages().size();
        assertEquals(InteractionResult.SUCCESS, Minecraft.m_91087_().f_91072_.m_233721_(client, InteractionHand.MAIN_HAND));
        assertTrue(PLAYER.getPersistentData().m_128471_(FLAG));
        assertEquals("§a魔纹核心:技能特效已转换", lastMessage(PLAYER));
        // The client's flag is checked with no server tick in between.
        assertTrue(client.getPersistentData().m_128471_(FLAG));
        assertEquals(told, client.getReceivedMessages().size());

        ServerPlayerPatch patch = (ServerPlayerPatch) PLAYER.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).orElse(null);
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SATSUJIN_ALT.get()));
        PLAYER.m_21008_(InteractionHand.OFF_HAND, new ItemStack(core));
        SERVER.tick(1);
        SkillContainer blade = patch.getSkill(WOMSkills.DANCING_BLADE);
        // Using the core from the off hand, with SATSUJIN_ALT in the main hand, turns the flag off
        // and prints the §c text. Dancing Blade must then report 2 initiations and still be
        // initiated.
        Minecraft.m_91087_().f_91072_.m_233721_(client, InteractionHand.OFF_HAND);
        assertFalse(PLAYER.getPersistentData().m_128441_(FLAG));
        assertEquals("§c魔纹核心:技能特效恢复", lastMessage(PLAYER));
        assertFalse(client.getPersistentData().m_128471_(FLAG));
        assertEquals(2, blade.getInitiations());
        assertTrue(blade.isInitiated());

        ServerPlayer other = SERVER.m_6846_().join("Blake", false);
        // The tick lets the client start tracking Blake before he changes state.
        SERVER.tick(1);
        other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(core));
        // Calls the item's m_7203_ on the server with no client step, and the client's copy of
        // Blake must still carry the flag. Moving Blake to x 200 and ticking must drop him from
        // the client level.
        core.m_7203_(other.m_9236_(), other, InteractionHand.MAIN_HAND);
        assertTrue(client.m_9236_().m_6815_(other.m_19879_()).getPersistentData().m_128471_(FLAG));
        other.m_6034_(200, 64, 0);
        SERVER.tick(1);
        assertNull(client.m_9236_().m_6815_(other.m_19879_()));
    }

    @Test
    void aPlayerWhoLogsOutLeavesTheClientAndJoinsAgainWhereItWasWithItsFlag() {
        Player client = Minecraft.m_91087_().f_91074_;
        ServerPlayer eve = SERVER.m_6846_().join("Eve", false);
        eve.m_6034_(5, 64, 0);
        eve.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MAGIC_CORE.get()));
        // Eve uses the core through the server game mode, which turns her flag on, before she is
        // taken off the player list.
        eve.f_8941_.m_6261_(eve, eve.m_9236_(), eve.m_21205_(), InteractionHand.MAIN_HAND);
        SERVER.tick(1);
        SERVER.m_6846_().m_11286_(eve);
        SERVER.tick(1);
        assertNull(client.m_9236_().m_6815_(eve.m_19879_()));

        // Rejoining under the same name must put her back at (5, 64, 0) with exactly one client
        // entity carrying her UUID.
        ServerPlayer back = SERVER.m_6846_().join("Eve", false);
        SERVER.tick(1);
        assertEquals(List.of(new Vec3(5, 64, 0), 1L), List.of(back.m_20182_(),
                client.m_9236_().getAllEntities().stream().filter(e -> e.m_20148_().equals(back.m_20148_())).count()));
        // This use prints the §c text, which shows the flag came back on: the first use turned it
        // on and this one turns it off.
        back.f_8941_.m_6261_(back, back.m_9236_(), back.m_21205_(), InteractionHand.MAIN_HAND);
        assertEquals("§c魔纹核心:技能特效恢复", lastMessage(back));
    }

    @Test
    void aRespawnedPlayerKeepsTheFlagAndGetsNothingWhenThereWasNone() {
        ServerPlayer old = SERVER.m_6846_().join("Old", false), plain = SERVER.m_6846_().join("Plain", false);
        old.getPersistentData().m_128379_(FLAG, true);
        List<Boolean> flags = new ArrayList<>();
        for (ServerPlayer player : List.of(old, plain)) {
            // Each player takes 1000 damage, and the player list's m_11236_(player, false) then
            // gives the player whose data is read. Each player adds a pair of key present and
            // value, so Old gives true, true and Plain gives false, false.
            player.m_6469_(player.m_9236_().m_269111_().m_269425_(), 1000);
            CompoundTag data = SERVER.m_6846_().m_11236_(player, false).getPersistentData();
            flags.addAll(List.of(data.m_128441_(FLAG), data.m_128471_(FLAG)));
        }
        assertEquals(List.of(true, true, false, false), flags);
    }

    @Test
    void altWeaponsInEitherHandGainSpellPowerOnlyWithIronsSpellbooks() {
        Map<Attribute, List<AttributeModifier>> main = new ItemStack(ModItems.AGONY_ALT.get()).getAttributeModifiers(EquipmentSlot.MAINHAND);
        // Comparing keySet order against a List ties the test to the map's iteration order. The
        // UUIDs below are matched to the values in that same order.
        assertEquals(List.of(AttributeRegistry.ICE_SPELL_POWER.get(), AttributeRegistry.BLOOD_SPELL_POWER.get(), AttributeRegistry.ELDRITCH_SPELL_POWER.get()),
                List.copyOf(main.keySet()));
        List<String> ids = List.of("7348edef-9cda-43bb-a94b-ce955bfeeba3", "f3c0a59b-5155-4e45-b1d6-82b7f6ec0c59", "b3a9db88-569a-4a95-8e36-7bad2ee22489");
        int i = 0;
        for (List<AttributeModifier> modifiers : main.values()) {
            AttributeModifier modifier = modifiers.get(0);
            assertEquals(UUID.fromString(ids.get(i++)), modifier.m_22209_());
            // A MULTIPLY_BASE modifier of 0.15 adds 15% of the base value, so a spell power base
            // of 1.0 becomes 1.15.
            assertEquals(0.15, modifier.m_22218_());
            assertEquals(AttributeModifier.Operation.MULTIPLY_BASE, modifier.m_22217_());
        }
        ItemStack blaster = new ItemStack(ModItems.ENDER_BLASTER_ALT.get());
        // The blaster gives its three modifiers in the off hand and none in the head slot; the
        // Gesetz handle alt gives none at all.
        assertEquals(3, blaster.getAttributeModifiers(EquipmentSlot.OFFHAND).size());
        assertTrue(blaster.getAttributeModifiers(EquipmentSlot.HEAD).isEmpty());
        assertTrue(new ItemStack(ModItems.GESETZ_HANDLE_ALT.get()).getAttributeModifiers(EquipmentSlot.MAINHAND).isEmpty());

        // Takes irons_spellbooks out of the mod list for one check and restores it in finally. The
        // blaster stack, built earlier, then has no main-hand modifiers, so the result follows the
        // mod list at the time of the call.
        ModList.get().remove("irons_spellbooks");
        try {
            assertTrue(blaster.getAttributeModifiers(EquipmentSlot.MAINHAND).isEmpty());
        } finally {
            ModList.get().add("irons_spellbooks");
        }
    }

    @Test
    void aBookAndOneListedAltWeaponCraftAMagicCoreThroughTheRecipeFile() {
        // A book in slot 0 and a stack of two AGONY_ALT in slot 1 of a 3 by 3 grid.
        TransientCraftingContainer grid = grid(3, new ItemStack(Items.f_42517_), new ItemStack(ModItems.AGONY_ALT.get(), 2));
        MagicCoreRecipe recipe = (MagicCoreRecipe) SERVER.m_129894_().m_44015_(RecipeType.f_44107_, grid, SERVER.m_129783_()).orElseThrow();
        assertEquals(new ResourceLocation("womalt", "magic_core"), recipe.m_6423_());
        assertSame(ModItems.MAGIC_CORE.get(), recipe.m_5874_(grid, SERVER.m_129783_().m_9598_()).m_41720_());
        // The remainder for slot 1 is a single AGONY_ALT while slot 0 is empty, so the weapon
        // comes back and the book is used up.
        NonNullList<ItemStack> left = recipe.m_7457_(grid);
        assertTrue(left.get(0).m_41619_());
        assertSame(ModItems.AGONY_ALT.get(), left.get(1).m_41720_());
        assertEquals(1, left.get(1).m_41613_());

        ItemStack book = new ItemStack(Items.f_42517_);
        // Four grids that must not match: an extra item added, two books, the Gesetz handle alt,
        // and a book alone in a 1 by 1 grid.
        for (TransientCraftingContainer other : List.of(
                grid(3, book, new ItemStack(ModItems.RUINE_ALT.get()), new ItemStack(Items.f_42363_)),
                grid(3, book, new ItemStack(Items.f_42517_)),
                grid(3, book, new ItemStack(ModItems.GESETZ_HANDLE_ALT.get())),
                grid(1, book))) {
            assertTrue(SERVER.m_129894_().m_44015_(RecipeType.f_44107_, other, SERVER.m_129783_()).isEmpty());
        }
        // The recipe must report that it cannot fit a 1 by 1 grid.
        assertFalse(recipe.m_8004_(1, 1));
    }

    @Test
    void dataGenerationWritesTheNineSmithingRecipesAsShipped(@TempDir Path out) throws IOException {
        DatagenModLoader.begin(out);
        List<String> names = List.of("agony", "herrscher", "gesetz", "antitheus", "tormented_mind", "moonless", "satsujin", "ruine", "ender_blaster");
        try (var written = Files.list(out.resolve("data/womalt/recipes"))) {
            // Exactly nine files, one for each name, and nothing else in the recipes folder.
            assertEquals(names.size(), written.count());
        }
        for (String name : names) {
            String file = "data/womalt/recipes/" + name + "_alt_smithing.json";
            String recipe = Files.readString(out.resolve(file));
            try (InputStream shipped = getClass().getResourceAsStream("/" + file)) {
                // Each generated file must equal the resource shipped at the same relative path,
                // compared as UTF-8 text.
                assertEquals(new String(shipped.readAllBytes(), StandardCharsets.UTF_8), recipe, file);
            }
            // For "agony", for example, the base is wom:agony and the result is womalt:agony_alt,
            // with a soul lantern template and blue ice addition.
            JsonObject json = JsonParser.parseString(recipe).getAsJsonObject();
            assertEquals("minecraft:soul_lantern", item(json, "template"));
            assertEquals("wom:" + name, item(json, "base"));
            assertEquals("minecraft:blue_ice", item(json, "addition"));
            assertEquals("womalt:" + name + "_alt", item(json, "result"));
            // Each recipe also gets an advancement under recipes/combat whose criteria include
            // has_<name>.
            JsonObject advancement = JsonParser.parseString(Files.readString(
                    out.resolve("data/womalt/advancements/recipes/combat/" + name + "_alt_smithing.json"))).getAsJsonObject();
            assertTrue(advancement.getAsJsonObject("criteria").has("has_" + name), name);
        }
    }

    @Test
    void skillBuildOpensTheWomaltRegistryWorker() {
        assertTrue(EpicFightMod.getSkillBuild().getRegistryWorkers().containsKey("womalt"));
    }

    @Test
    void theProvidersMakeGlowParticlesAndTheEnchantOneDriftsBackSinksAndDies() {
        ParticleEngine engine = Minecraft.m_91087_().f_91061_;
        assertInstanceOf(GlowDustParticle.class, engine.m_107370_(new GlowDustParticleOptions(new Vector3f(0, 1, 1), 1), 0, 64, 0, 0, 0, 0));
        // Created at (0, 64, 0) with (1, 0.5, -1) as its last three arguments, it starts at (1,
        // 64.5, -1), offset by those three values.
        Particle enchant = engine.m_107370_(ModParticles.GLOW_CYAN_ENCHANT.get(), 0, 64, 0, 1, 0.5, -1);
        assertInstanceOf(GlowEnchantParticle.class, enchant);
        assertPos(1, 64.5, -1, enchant.getPos());
        int lifetime = enchant.m_107273_();
        assertTrue(lifetime >= 30 && lifetime <= 39, "lifetime " + lifetime);

        SERVER.tick(1);
        // After one tick, f is 1 - 1/lifetime. With a lifetime of 30, f is about 0.9667, 1 - f is
        // 1/30, and drop is (1/30)^4 × 1.2, about 1.5e-6, giving y ≈ 64.4833.
        float f = 1.0F - 1.0F / lifetime;
        float drop = (1 - f) * (1 - f) * (1 - f) * (1 - f) * 1.2F;
        assertPos(f, 64 + 0.5 * f - drop, -f, enchant.getPos());
        // At age equal to lifetime, f is 0 and drop is 1.2, giving (0, 62.8, 0). The particle is
        // still in the engine then and is gone one tick later.
        SERVER.tick(lifetime - 1);
        assertPos(0, 64 - 1.2F, 0, enchant.getPos());
        assertTrue(engine.getParticles().contains(enchant));
        SERVER.tick(1);
        assertFalse(engine.getParticles().contains(enchant));
    }

    private static String lastMessage(Player player) {
        // Throws if the player has received no messages.
        return player.getReceivedMessages().get(player.getReceivedMessages().size() - 1).getString();
    }

    private static TransientCraftingContainer grid(int size, ItemStack... stacks) {
        TransientCraftingContainer grid = new TransientCraftingContainer(size, size);
        // Fills slots in index order from 0 and leaves the rest empty.
        for (int i = 0; i < stacks.length; i++) grid.m_6836_(i, stacks[i]);
        return grid;
    }

    private static String item(JsonObject recipe, String key) {
        // Reads the "item" string inside the named object of a recipe.
        return recipe.getAsJsonObject(key).get("item").getAsString();
    }

    private static void assertPos(double x, double y, double z, Vec3 pos) {
        // A tolerance of 1e-5 absorbs the float constants in the expected values.
        assertEquals(x, pos.f_82479_, 1e-5, "x");
        assertEquals(y, pos.f_82480_, 1e-5, "y");
        assertEquals(z, pos.f_82481_, 1e-5, "z");
    }
}
