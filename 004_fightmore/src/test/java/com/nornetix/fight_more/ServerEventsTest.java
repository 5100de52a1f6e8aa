/*
 * Server-side tests that push game events through the mod's handlers on a shared server and check
 * the results through public getters, entity state and received messages. Static helpers join
 * players, spawn entities, equip items, place blocks and read attributes and effects. Each test
 * builds its setup with these helpers and then ticks SERVER so that tick-based handlers run. All
 * tests share SERVER and LEVEL, so each test works at its own x coordinate, and some undo what
 * they change, such as class entries or a player's position. Results are mostly gathered into
 * lists and compared in one assertEquals, so a failure shows every value together.
 */
package com.nornetix.fight_more;

import com.min01.superduper.util.SuperDuperUtil;
import com.misanthropy.linggango.class_enhancement.ClassEnhancement;
import com.fruityspikes.whaleborne.server.entities.HullbackEntity;
import com.nornetix.fight_more.effect.IMFModEffects;
import com.nornetix.fight_more.events.BackItemManager;
import com.nornetix.fight_more.events.DuplicateAnimationRegistryEvents;
import com.nornetix.fight_more.events.MobDeathHandler;
import com.nornetix.fight_more.events.ModEvents;
import com.nornetix.fight_more.events.PlayerTickHandler;
import com.nornetix.fight_more.enchantment.ModEnchantments;
import com.nornetix.fight_more.entity.ModEntities;
import com.nornetix.fight_more.item.ModItems;
import com.nornetix.fight_more.utils.SolarDataManager;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;
import net.saksolm.monsterexpansion.entity.custom.ArborixEntity;
import net.saksolm.monsterexpansion.entity.variant.ArborixVariant;
import org.junit.jupiter.api.Test;
import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.WOMSkills;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.world.item.WOMItems;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import yesman.epicfight.client.input.EpicFightKeyMappings;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.item.EpicFightItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class ServerEventsTest {
    /** Through the mod test's server, so its player joins first and stays the client's local player. */
    static final MinecraftServer SERVER = FightMoreTest.SERVER;
    /**
     * Every helper below spawns entities and places blocks in this one level, so state left by one
     * test can be seen by later ones.
     */
    static final ServerLevel LEVEL = SERVER.m_129783_();
    /**
     * Two wooden Epic Fight weapons that serve as the sample held items in several tests.
     */
    static final Item GREATSWORD = EpicFightItems.WOODEN_GREATSWORD.get(), TACHI = EpicFightItems.WOODEN_TACHI.get();

    /**
     * Returns what the Forge bus's post returns, which is true when a cancelable event was
     * cancelled.
     */
    static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    /**
     * Each test passes its own x, so its players stay apart from those of other tests in the
     * shared level.
     */
    static ServerPlayer join(String name, String playerClass, double x) {
        ServerPlayer player = SERVER.m_6846_().join(name, false);
        player.m_6034_(x, 64, 0);
        // The class is written into ClassSavedData only after the join call has returned, so
        // handlers that run during the join do not see it. The master test relies on this. A null
        // class leaves the map untouched.
        if (playerClass != null) ClassEnhancement.ClassSavedData.get(LEVEL).playerClasses.put(player.m_20148_(), playerClass);
        return player;
    }

    /**
     * The entity is given its position before it is handed to the level, so handlers that run on
     * its arrival see the final coordinates.
     */
    static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(LEVEL);
        entity.m_6034_(x, y, z);
        // The boolean this call returns is ignored, so a spawn the level refuses still returns the
        // entity; the spawn test checks that boolean directly instead.
        LEVEL.m_7967_(entity);
        return entity;
    }

    /** The host tells Forge of the change on the entity's next tick. */
    static void equip(LivingEntity entity, EquipmentSlot slot, ItemStack to) {
        entity.m_8061_(slot, to);
        // Runs that tick at once, so the equipment-change listeners have fired before the caller
        // asserts anything.
        entity.m_8119_();
    }

    /**
     * Callers usually put these stacks into armour slots with m_8061_ and no tick, so the change
     * reaches the mod only through a later event, such as a login or server ticks.
     */
    static ItemStack enchanted(Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(Items.f_42469_);
        stack.m_41663_(enchantment, level);
        return stack;
    }

    static void set(BlockPos pos, Block block) { LEVEL.m_7731_(pos, block.m_49966_(), 3); }

    /**
     * Reads the computed value, which includes modifiers: the fighter test sets the base to 10 and
     * expects 10.5 once a modifier is added.
     */
    static double value(LivingEntity entity, Attribute attribute) { return entity.m_21051_(attribute).m_22135_(); }

    /**
     * Returns -1 when the effect is absent, so one list comparison can tell a missing effect apart
     * from one at amplifier 0.
     */
    static int amplifier(LivingEntity entity, MobEffect effect) {
        return entity.m_21023_(effect) ? entity.m_21124_(effect).m_19564_() : -1;
    }

    /**
     * String.valueOf turns a missing registry key into "null" instead of throwing, so the equals
     * checks on the result stay safe.
     */
    static String id(Entity entity) { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_())); }

    /**
     * Sorting makes the result independent of entity order. Each entry is the stack's text, such
     * as "1 fight_more:gems_fire", so both the count and the item are compared.
     */
    static List<String> dropsAround(Entity entity) {
        return LEVEL.getAllEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20280_(entity) < 2)
                .map(e -> ((ItemEntity) e).m_32055_().toString()).sorted().toList();
    }

    /** What the open anvil shows with the two stacks put in. */
    static ItemStack combine(AnvilMenu anvil, ItemStack left, Item right) {
        // Each call overwrites both input slots, so one open anvil can be reused for every pair.
        // The test checks afterwards that the left stack it passed in was not changed.
        anvil.m_38853_(0).m_5852_(left);
        anvil.m_38853_(1).m_5852_(new ItemStack(right));
        // An empty result here means the anvil refuses the pair.
        return anvil.m_38853_(2).m_7993_();
    }

    /**
     * The block position and the upper face are what place or open things in the tests that use
     * this.
     */
    static BlockHitResult top(BlockPos pos) { return new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false); }

    @Test
    void anvilSetsAGemOnEnchantableWeaponsOnlyAndTheRerollClearsTheModifier() {
        // The smith's held item is used on the block placed at `at`, and the open menu is then
        // cast to AnvilMenu. The block must therefore open an anvil menu, or the cast fails.
        ServerPlayer smith = join("Smith", null, 950);
        BlockPos at = new BlockPos(950, 64, 2);
        set(at, Blocks.f_50322_);
        smith.f_8941_.m_7179_(smith, LEVEL, smith.m_21205_(), InteractionHand.MAIN_HAND, top(at));
        AnvilMenu anvil = (AnvilMenu) smith.f_36096_;
        ItemStack sword = new ItemStack(ModItems.TORMENT_P.get());
        // A gem on the mod weapon gives an output tagged IMFgem "fire" at a cost of 1, while the
        // input stack still has no tag afterwards.
        assertEquals(List.of("fire", 1), List.of(combine(anvil, sword, ModItems.GEMS_FIRE.get()).m_41783_().m_128461_("IMFgem"), anvil.m_39028_()));
        assertNull(sword.m_41783_());
        // Each of four vanilla items gives an empty output when combined with a gem; the item name
        // is the failure message.
        for (Item left : List.of(Items.f_42468_, Items.f_42740_, Items.f_42517_, Items.f_42741_)) {
            assertTrue(combine(anvil, new ItemStack(left), ModItems.GEMS_TIDE.get()).m_41619_(), left.toString());
        }

        // Reroll on a weapon that has no itemModifier yields nothing.
        assertTrue(combine(anvil, sword, ModItems.MODIFIER_REROLL.get()).m_41619_());
        sword.m_41784_().m_128359_("itemModifier", "sharp");
        // With itemModifier "sharp", the output drops that key and gets rollModifier "default" at
        // a cost of 1, while the input keeps "sharp".
        ItemStack rerolled = combine(anvil, sword, ModItems.MODIFIER_REROLL.get());
        assertEquals(List.of(false, "default", 1), List.of(rerolled.m_41783_().m_128441_("itemModifier"), rerolled.m_41783_().m_128461_("rollModifier"), anvil.m_39028_()));
        assertEquals("sharp", sword.m_41783_().m_128461_("itemModifier"));
    }

    @Test
    void adaptorGetsNightVisionInTheDarkWaterBreathingUnderWaterAndFireResistanceBurning() {
        // Only the first player has the adaptor class. Both get the same roof six blocks up, the
        // same block one step off their feet, and the same m_20254_(5).
        ServerPlayer adaptor = join("Adaptor", "adaptor", 1000), plain = join("Plain", null, 1010);
        for (ServerPlayer player : List.of(adaptor, plain)) {
            set(player.m_20183_().m_7918_(0, 6, 0), Blocks.f_50069_);
            set(player.m_20183_().m_7494_(), Blocks.f_49990_);
            player.m_20254_(5);
        }
        // One tick is enough. The adaptor is expected to have all three checked effects at
        // amplifier 0 and the plain player none of them, so the class alone makes the difference.
        SERVER.tick(1);
        assertEquals(List.of(0, 0, 0), List.of(amplifier(adaptor, MobEffects.f_19611_), amplifier(adaptor, MobEffects.f_19608_), amplifier(adaptor, MobEffects.f_19607_)));
        assertEquals(List.of(false, false, false), List.of(plain.m_21023_(MobEffects.f_19611_), plain.m_21023_(MobEffects.f_19608_), plain.m_21023_(MobEffects.f_19607_)));

        // A third adaptor gets the roof but a different block three blocks to the side, with
        // nothing near its feet. After a tick the first effect must still be absent.
        ServerPlayer lit = join("Lit", "adaptor", 1020);
        set(lit.m_20183_().m_7918_(0, 6, 0), Blocks.f_50069_);
        set(lit.m_20183_().m_7918_(3, 0, 0), Blocks.f_50144_);
        SERVER.tick(1);
        assertFalse(lit.m_21023_(MobEffects.f_19611_));
    }

    @Test
    void hurtPlayersHealEveryThirtyTicksByTheirRegenerationAndTheSolarStateIsCopied() {
        ServerPlayer player = join("Healer", null, 1100);
        // Levels 2 and 1 on two pieces. The value starts at 10, and after exactly 30 ticks the
        // test expects 10.5, a single gain of 0.5.
        player.m_8061_(EquipmentSlot.CHEST, enchanted(ModEnchantments.BASIC_REGENERATION.get(), 2));
        player.m_8061_(EquipmentSlot.LEGS, enchanted(ModEnchantments.BASIC_REGENERATION.get(), 1));
        player.m_21153_(10);
        SERVER.tick(30);
        assertEquals(10.5F, player.m_21223_(), 1e-4);

        Item solar = ModItems.SOLAR_P.get();
        equip(player, EquipmentSlot.MAINHAND, new ItemStack(solar));
        // The flag is set only in the WOM innate skill's data; SolarDataManager reads false until
        // a tick copies it.
        EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getSkill(SkillSlots.WEAPON_INNATE).getDataManager().setDataSync(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get(), true);
        assertFalse(SolarDataManager.get(player));
        List<Boolean> flags = new ArrayList<>();
        // One tick per item, in the order solar, a second item, tachi, solar. The copy survives
        // the second item, is cleared on the tachi, and does not return when the solar item is
        // held again.
        for (Item held : new Item[] {solar, Items.f_41852_, TACHI, solar}) {
            equip(player, EquipmentSlot.MAINHAND, new ItemStack(held));
            SERVER.tick(1);
            flags.add(SolarDataManager.get(player));
        }
        assertEquals(List.of(true, true, false, false), flags);
    }

    @Test
    void maxHealthFollowsHealthBoostAtLoginEquipmentChangeAndRespawn() {
        ServerPlayer player = join("Boosted", null, 1200);
        player.m_8061_(EquipmentSlot.CHEST, enchanted(ModEnchantments.HEALTH_BOOST.get(), 2));
        player.m_8061_(EquipmentSlot.LEGS, enchanted(ModEnchantments.HEALTH_BOOST.get(), 3));
        // Rejoining under the same name makes the login handler see both enchanted pieces: 25,
        // then 22 once the legs piece (level 3) is cleared. The drop of 3 equals that level.
        SERVER.m_6846_().m_11286_(player);
        player = SERVER.m_6846_().join("Boosted", false);
        assertEquals(25.0F, player.m_21233_());
        equip(player, EquipmentSlot.LEGS, ItemStack.f_41583_);
        assertEquals(22.0F, player.m_21233_());
        // The current value is lowered to 5 before the respawn. The respawned player is expected
        // at 22 for both values, so the bonus is applied again and the current value is filled up
        // to it.
        player.m_21153_(5);
        ServerPlayer back = SERVER.m_6846_().m_11236_(player, true);
        assertEquals(List.of(22.0F, 22.0F), List.of(back.m_21233_(), back.m_21223_()));
    }

    /** A foe's punch on the player, who has the parrying skill in the guard slot and a tachi in hand, right-clicked when guarding. */
    static void punch(ServerPlayer player, boolean guarding) {
        EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getSkill(SkillSlots.GUARD).setSkill(EpicFightSkills.PARRYING);
        // Stops any use left over from an earlier punch, so a guarding punch starts a fresh use.
        player.m_5810_();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TACHI));
        if (guarding) player.f_8941_.m_6261_(player, player.m_9236_(), player.m_21205_(), InteractionHand.MAIN_HAND);
        // A new Foe is made for each punch and is never added to the level; only its m_5706_ on
        // the player matters.
        new ServerPlayer(SERVER, LEVEL, "Foe").m_5706_(player);
    }

    @Test
    void masterGetsSpeedAfterADodgeAndAbsorptionAfterAParryOnceRegistered() {
        ServerPlayer master = join("Master", "master", 1300), travelled = join("Traveller", "master", 1310);
        // The master's class was recorded only after join returned, so it is not registered yet.
        // The guarded punch gives no absorption effect and leaves the value at 20.
        punch(master, true);
        assertEquals(List.of(false, 20.0F), List.of(master.m_21023_(IMFModEffects.LIGHT_ABSORPTION.get()), master.m_21223_()));
        // 1000 damage kills the master. The respawn then gives a new player object, which the rest
        // of the test uses.
        master.m_6469_(LEVEL.m_269111_().m_269425_(), 1000);
        ServerPlayer respawned = SERVER.m_6846_().m_11236_(master, false);
        // After the respawn the class is known. An unguarded punch still gives nothing, while a
        // guarded one gives the effect at amplifier 4.
        punch(respawned, false);
        assertFalse(respawned.m_21023_(IMFModEffects.LIGHT_ABSORPTION.get()));
        punch(respawned, true);
        assertEquals(4, amplifier(respawned, IMFModEffects.LIGHT_ABSORPTION.get()));

        // The dimension change registers the traveller the same way the respawn did, so its first
        // guarded punch already gives amplifier 4.
        travelled.m_8999_(SERVER.m_129880_(net.minecraft.world.level.Level.f_46429_), 0, 64, 0, 0, 0);
        punch(travelled, true);
        assertEquals(4, amplifier(travelled, IMFModEffects.LIGHT_ABSORPTION.get()));

        // The client's local player is needed here, because the dodge is started by pressing the
        // client's key mapping.
        ServerPlayer local = FightMoreTest.PLAYER;
        ClassEnhancement.ClassSavedData.get(LEVEL).playerClasses.put(local.m_20148_(), "master");
        EpicFightCapabilities.getEntityPatch(local, PlayerPatch.class).getSkill(SkillSlots.DODGE).setSkill(EpicFightSkills.ROLL);
        // One tick lets the new class entry and the roll skill take effect before the punches.
        SERVER.tick(1);
        punch(local, true);
        // The key stays down for exactly one server tick, then is released before the unguarded
        // punch.
        EpicFightKeyMappings.DODGE.m_7249_(true);
        SERVER.tick(1);
        EpicFightKeyMappings.DODGE.m_7249_(false);
        punch(local, false);
        // Nothing after 5 ticks, then after a 6th tick the first checked effect is at amplifier 1.
        // The other two values read 20 and 5.
        SERVER.tick(5);
        assertFalse(local.m_21023_(MobEffects.f_19596_));
        SERVER.tick(1);
        assertEquals(List.of(1, 20.0F, 5.0F), List.of(amplifier(local, MobEffects.f_19596_), local.m_21223_(), local.m_6103_()));

        // Removing both class entries undoes the registration within one tick: the effect is
        // cleared and a guarded punch no longer grants it.
        ClassEnhancement.ClassSavedData.get(LEVEL).playerClasses.remove(local.m_20148_());
        ClassEnhancement.ClassSavedData.get(LEVEL).playerClasses.remove(respawned.m_20148_());
        respawned.m_21195_(IMFModEffects.LIGHT_ABSORPTION.get());
        SERVER.tick(1);
        punch(respawned, true);
        assertFalse(respawned.m_21023_(IMFModEffects.LIGHT_ABSORPTION.get()));
    }

    @Test
    void fighterGetsSpeedOneHandedAndResistanceTwoHanded() {
        ServerPlayer fighter = join("Fighter", "fighter", 1400);
        Attribute resistance = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("puffish_attributes", "player.resistance"));
        // The base is set to 10, so any difference in the later values comes from modifiers the
        // mod adds.
        fighter.m_21051_(resistance).m_22100_(10);
        // One-handed tachi: the first attribute reads 0.72 and resistance stays at 10.
        equip(fighter, EquipmentSlot.MAINHAND, new ItemStack(TACHI));
        assertEquals(0.72, value(fighter, Attributes.f_22279_), 1e-9);
        assertEquals(10.0, value(fighter, resistance), 1e-9);
        // Two-handed greatsword: the first attribute falls to 0.7 and resistance gains 0.5, to
        // 10.5, so the one-handed bonus is swapped for the two-handed one.
        equip(fighter, EquipmentSlot.MAINHAND, new ItemStack(GREATSWORD));
        assertEquals(0.7, value(fighter, Attributes.f_22279_), 1e-9);
        assertEquals(10.5, value(fighter, resistance), 1e-9);
    }

    @Test
    void aHeldSwordAddsItsDamageToItsHoldersHitsUntilPutAway() {
        ServerPlayer player = join("Swordsman", null, 1450);
        Mob zombie = spawn(EntityType.f_20501_, 1452, 64, 0);
        equip(player, EquipmentSlot.MAINHAND, new ItemStack(Items.f_42425_));
        // The first hit, with the vanilla sword held, leaves 15. The second, bare-handed, hit
        // takes off only 1 more, so the bonus stops once the sword is put away.
        player.m_5706_(zombie);
        assertEquals(15.0F, zombie.m_21223_());
        equip(player, EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        player.m_5706_(zombie);
        assertEquals(14.0F, zombie.m_21223_());
    }

    @Test
    void braceletsAddAttackAndArmourAndTakeThemBackWhenSwappedOrRemoved() {
        ServerPlayer player = join("Bracelets", null, 1500);
        ICuriosItemHandler curios = CuriosApi.getCuriosInventory(player).resolve().orElseThrow();
        List<List<Double>> worn = new ArrayList<>();
        // The third entry is expected to take both bonuses away. Traced values: 1.8 and 0 with the
        // first bracelet, 1.0 and 5.0 with the second, and 1.0 and 0.0 with the third.
        for (Item bracelet : List.of(WOMItems.DEMON_BRACELET.get(), WOMItems.OBSIDIAN_BRACELET.get(), Items.f_41852_)) {
            curios.setStack("bracelet", new ItemStack(bracelet));
            SERVER.tick(1);
            worn.add(List.of(value(player, Attributes.f_22281_), value(player, Attributes.f_22284_)));
        }
        assertEquals(List.of(List.of(1.8, 0.0), List.of(1.0, 5.0), List.of(1.0, 0.0)), worn);
    }

    /** The ticks the use of the item in hand lasts; the use is then stopped. */
    static int eatingTime(ServerPlayer player, Item item) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        player.m_21205_().m_41682_(LEVEL, player, InteractionHand.MAIN_HAND);
        // Read before the use is stopped, since stopping it would reset this value.
        int time = player.m_21212_();
        player.m_5810_();
        return time;
    }

    static float eat(ServerPlayer player, Item food) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(food));
        player.m_21205_().m_41682_(LEVEL, player, InteractionHand.MAIN_HAND);
        // Thirty-two ticks let a normal eat finish; the shortest time seen in the ring test is 16.
        SERVER.tick(32);
        return player.m_6103_();
    }

    @Test
    void foodRingsShortenEatingAndEatersGainAbsorptionByTheVarietyOfFood() {
        ServerPlayer player = join("Ringed", null, 1600);
        // The baseline without rings is 32.
        assertEquals(32, eatingTime(player, Items.f_42410_));
        // A food ring in inventory slot 5 cuts the first food to 22, while the mod's teleport item
        // still reports 40.
        player.m_150109_().f_35974_.set(5, new ItemStack(ModItems.FOOD_RING.get()));
        assertEquals(List.of(22, 40), List.of(eatingTime(player, Items.f_42410_), eatingTime(player, ModItems.DIMENSION_TELEPORT_ITEM.get())));
        // Adding the higher ring in slot 6 brings the first food down to 16.
        player.m_150109_().f_35974_.set(6, new ItemStack(ModItems.FOOD_RING_HIGH.get()));
        assertEquals(16, eatingTime(player, Items.f_42410_));

        ServerPlayer eater = join("Eater", "eater", 1610);
        // Traced values: 3 after the first food, 6 after a second kind, and still 6 when the first
        // kind is eaten again. A repeated food adds nothing, and the effect sits at amplifier 1.
        assertEquals(List.of(3.0F, 6.0F, 6.0F), List.of(eat(eater, Items.f_42410_), eat(eater, Items.f_42406_), eat(eater, Items.f_42410_)));
        assertEquals(1, amplifier(eater, IMFModEffects.INCREMENTAL_ABSORPTION.get()));
        // Removing the effect resets the count, so the next food starts again at 3.
        eater.m_21195_(IMFModEffects.INCREMENTAL_ABSORPTION.get());
        assertEquals(3.0F, eat(eater, Items.f_42406_));
        // A player without the eater class gains 0.
        assertEquals(0.0F, eat(player, Items.f_42410_));
    }

    @Test
    void mainHandSwitchKeepsTheInnateSkillStateAndTheBackItemUntilLogoutOrDeath() {
        ServerPlayer player = join("Switcher", null, 1700);
        SkillContainer innate = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getSkill(SkillSlots.WEAPON_INNATE);
        Item solar = WOMItems.SOLAR.get();
        // The greatsword is in slot 0, the solar item in slot 1, and the tachi in the off hand.
        // After one tick the back item is the greatsword and the off-hand state is valid.
        player.m_150109_().f_35974_.set(0, new ItemStack(GREATSWORD));
        player.m_150109_().f_35974_.set(1, new ItemStack(solar));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(TACHI));
        SERVER.tick(1);
        assertEquals(List.of(GREATSWORD, true), List.of(BackItemManager.getMainhandBackItem(player).m_41720_(), BackItemManager.getOffhandValidState(player)));
        // Innate stack 1 and resource 5, plus the two strings added by m_20049_: this is the state
        // the switch must keep for the greatsword.
        innate.getSkill().setStackSynchronize(innate, 1);
        innate.getSkill().setConsumptionSynchronize(innate, 5);
        player.m_20049_("ts_canuse");
        player.m_20049_("canuseskill");

        // Moving the selected slot to 1 changes the main hand without equip. After a tick the
        // innate skill is SOLAR_ARCANO with stack 0 and resource 0, both strings are gone, and the
        // back item follows to the solar item.
        player.m_150109_().f_35977_ = 1;
        SERVER.tick(1);
        assertEquals(List.of(WOMSkills.SOLAR_ARCANO, 0, 0.0F, Set.of(), solar), List.of(innate.getSkill(), innate.getStack(), innate.getResource(), player.m_19880_(), BackItemManager.getMainhandBackItem(player).m_41720_()));
        // A respawn with true keeps the solar item in the main hand and as the back item; the
        // skill container has to be looked up again on the new player.
        player = SERVER.m_6846_().m_11236_(player, true);
        innate = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getSkill(SkillSlots.WEAPON_INNATE);
        SERVER.tick(1);
        assertEquals(List.of(solar, solar), List.of(player.m_21205_().m_41720_(), BackItemManager.getMainhandBackItem(player).m_41720_()));
        // Going back to slot 0 restores DANCING_BLADE with stack 1 and resource 5, the values
        // saved before the switch and the respawn.
        player.m_150109_().f_35977_ = 0;
        SERVER.tick(1);
        assertEquals(List.of(WOMSkills.DANCING_BLADE, 1, 5.0F), List.of(innate.getSkill(), innate.getStack(), innate.getResource()));

        // Emptying slot 0 is noticed only on the next equipment change, which here is the cleared
        // head slot; after it the back item is empty.
        player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
        equip(player, EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertTrue(BackItemManager.getMainhandBackItem(player).m_41619_());
        equip(player, EquipmentSlot.MAINHAND, new ItemStack(GREATSWORD));
        assertEquals(GREATSWORD, BackItemManager.getMainhandBackItem(player).m_41720_());
        // A death clears the back item at once, without a tick.
        player.m_6469_(LEVEL.m_269111_().m_269425_(), 1000);
        assertTrue(BackItemManager.getMainhandBackItem(player).m_41619_());
        player = SERVER.m_6846_().m_11236_(player, false);
        innate = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getSkill(SkillSlots.WEAPON_INNATE);

        List<Object> stored = new ArrayList<>();
        // For each item the same stack goes into slot 2, the off hand and the main hand. The back
        // item always matches it, while the off-hand state is true for the first item and false
        // for the second.
        for (Item held : List.of(Items.f_42713_, Items.f_42740_)) {
            player.m_150109_().f_35974_.set(2, new ItemStack(held));
            player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(held));
            equip(player, EquipmentSlot.MAINHAND, new ItemStack(held));
            stored.addAll(List.of(BackItemManager.getMainhandBackItem(player).m_41720_(), BackItemManager.getOffhandValidState(player)));
        }
        assertEquals(List.of(Items.f_42713_, true, Items.f_42740_, false), stored);

        SkillContainer passive = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getSkill(SkillSlots.WEAPON_PASSIVE);
        equip(player, EquipmentSlot.MAINHAND, new ItemStack(ModItems.ENDER_BLASTER_P.get()));
        // Three loaded and one overloaded bullet are set. Switching to the tachi and back must
        // restore both counts, with RECHARGEMENT as the innate skill.
        passive.getDataManager().setDataSync(WOMSkillDataKeys.BULLET_LOADED.get(), 3);
        passive.getDataManager().setDataSync(WOMSkillDataKeys.BULLET_OVERLOADED.get(), 1);
        equip(player, EquipmentSlot.MAINHAND, new ItemStack(TACHI));
        equip(player, EquipmentSlot.MAINHAND, new ItemStack(ModItems.ENDER_BLASTER_P.get()));
        assertEquals(List.of(WOMSkills.RECHARGEMENT, 3, 1), List.of(innate.getSkill(), passive.getDataManager().getDataValue(WOMSkillDataKeys.BULLET_LOADED.get()),
                passive.getDataManager().getDataValue(WOMSkillDataKeys.BULLET_OVERLOADED.get())));
        // A logout clears the back item.
        SERVER.m_6846_().m_11286_(player);
        assertTrue(BackItemManager.getMainhandBackItem(player).m_41619_());
    }

    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    static void rightClick(ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Uses the stack through f_8941_, the same way the anvil test uses a block.
        player.f_8941_.m_6261_(player, player.m_9236_(), stack, InteractionHand.MAIN_HAND);
    }

    @Test
    void rightClickedWeaponsPlayTheirAttacksAndShapeofsinLeavesParadise() {
        ServerPlayer player = join("Clicker", null, 1800);
        // The list is read once and checked again at the end, so the test relies on it showing
        // plays made after this line.
        List<?> played = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class).getPlayedAnimations();
        Item duskrend = item("monsterexpansion:duskrend"), rimescourge = item("monsterexpansion:rimescourge"), mjolnir = item("mythical_weaponry:mjolnir");
        rightClick(player, new ItemStack(duskrend));
        SERVER.tick(2);
        // Without DuskrendStacks, a right-click plays nothing and sets no cooldown.
        assertEquals(List.of(List.of(), 0), List.of(played, player.m_36335_().remaining(duskrend)));
        ItemStack stacked = new ItemStack(duskrend);
        stacked.m_41784_().m_128405_("DuskrendStacks", 5);
        rightClick(player, stacked);
        // With 5 stacks the cooldown is 20 at once, but the played list is still empty right after
        // the click; the animation appears only after ticks.
        assertEquals(List.of(List.of(), 20), List.of(played, player.m_36335_().remaining(duskrend)));
        // Waiting out the 20-tick cooldown lets the next click with 1 stack go through.
        SERVER.tick(20);
        stacked.m_41784_().m_128405_("DuskrendStacks", 1);
        rightClick(player, stacked);
        rightClick(player, new ItemStack(rimescourge));
        rightClick(player, new ItemStack(mjolnir));
        // Rimescourge gets a 200-tick cooldown, while mjolnir gets none.
        assertEquals(List.of(200, 0), List.of(player.m_36335_().remaining(rimescourge), player.m_36335_().remaining(mjolnir)));
        SERVER.tick(2);
        // Four plays appear, in click order: the 5-stack and 1-stack duskrend clicks, then
        // rimescourge, then mjolnir.
        assertEquals(List.of(AnimsAgony.AGONY_AIR_ATTACK_4, AnimsAgony.AGONY_AIR_ATTACK_1, WOMAnimations.TORMENT_CHARGED_ATTACK_1, Animations.EVERLASTING_ALLEGIANCE_CALL), played);

        ItemStack shape = new ItemStack(item("the_faint_radiance:shapeofsin"));
        // In LEVEL the item does nothing.
        rightClick(player, shape);
        assertEquals(LEVEL, player.m_9236_());
        player.m_8999_(SERVER.m_129880_(PlayerTickHandler.FAINT_DIM), 50, 80, 50, 0, 0);
        // From FAINT_DIM it sends the player back to LEVEL at 0.5, 64, 0.5.
        rightClick(player, shape);
        assertEquals(List.of(LEVEL, 0.5, 64.0, 0.5), List.of(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_()));
        // Puts the player back at its own x, since LEVEL is shared.
        player.m_6034_(1800, 64, 0);
    }

    @Test
    void trackedBossesShowOneSharedColouredBarThatFollowsTheirHealth() {
        ServerPlayer first = join("Watcher", null, 1900), second = join("Watcher2", null, 1905);
        // Two bosses of the same type sit next to each other; the second is tamed to the first
        // watcher.
        Mob boss = spawn((EntityType<Mob>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spice", "warden_boss")), 1902, 64, 0);
        Mob tamed = spawn((EntityType<Mob>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spice", "warden_boss")), 1903, 64, 0);
        SuperDuperUtil.tame(tamed, first);
        SERVER.tick(1);
        // Both watchers hold the same single blue bar, so the tamed boss adds no bar of its own.
        BossEvent bar = second.getBossBars().get(0);
        assertEquals(List.of(List.of(bar), List.of(bar), BossEvent.BossBarColor.BLUE), List.of(first.getBossBars(), second.getBossBars(), bar.m_18862_()));
        boss.m_21153_(5);
        // Five health is read as 0.25 of the bar, which fits a maximum of 20. The loop allows up
        // to 5 ticks for the update to arrive.
        for (int i = 0; i < 5 && bar.m_142717_() != 0.25F; i++) SERVER.tick(1);
        assertEquals(0.25F, bar.m_142717_());
        // Raising the value to 10 shows nothing for 4 ticks, then 0.5 on the fifth, so the bar
        // follows health on a five-tick step.
        boss.m_21153_(10);
        SERVER.tick(4);
        assertEquals(0.25F, bar.m_142717_());
        SERVER.tick(1);
        assertEquals(0.5F, bar.m_142717_());
        // Moving the first watcher 1000 blocks away in z takes it off the bar, while the second
        // keeps it.
        first.m_6034_(1900, 64, 1000);
        SERVER.tick(1);
        assertEquals(List.of(List.of(), List.of(bar)), List.of(first.getBossBars(), second.getBossBars()));
        // The boss's death empties the second watcher's bars and sets progress to 0 with no tick
        // in between.
        boss.m_6469_(LEVEL.m_269111_().m_269264_(), 10);
        assertEquals(List.of(List.of(), 0.0F), List.of(second.getBossBars(), bar.m_142717_()));
        // After the boss has died, coming back close gives the first watcher no bar.
        SERVER.tick(25);
        first.m_6034_(1900, 64, 0);
        SERVER.tick(1);
        assertEquals(List.of(), first.getBossBars());

        // A boss tamed after its bar was shown still takes the bar from those who stop seeing it, and clears it when it dies.
        Mob later = spawn((EntityType<Mob>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spice", "warden_boss")), 1902, 64, 0);
        SERVER.tick(1);
        // Before taming, each watcher holds one bar.
        assertEquals(List.of(1, 1), List.of(first.getBossBars().size(), second.getBossBars().size()));
        SuperDuperUtil.tame(later, second);
        first.m_6034_(1900, 64, 1000);
        // Taming after the bar appeared still lets the far watcher lose it, and the death at the
        // end clears the bar from the other watcher too.
        SERVER.tick(1);
        assertEquals(List.of(0, 1), List.of(first.getBossBars().size(), second.getBossBars().size()));
        later.m_6469_(LEVEL.m_269111_().m_269264_(), 1000);
        assertEquals(List.of(), second.getBossBars());
    }

    @Test
    void aWatcherWhoLogsOutIsTakenOffTheBossBar() {
        ServerPlayer watcher = join("Leaver", null, 3000);
        Mob boss = spawn((EntityType<Mob>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spice", "warden_boss")), 3002, 64, 0);
        SERVER.tick(1);
        assertEquals(1, watcher.getBossBars().size());
        // Logging the watcher out and ticking once leaves its bar list empty.
        SERVER.m_6846_().m_11286_(watcher);
        SERVER.tick(1);
        assertEquals(List.of(), watcher.getBossBars());
        // Removes the boss so it shows no bar to later tests in the shared level.
        boss.m_146870_();
    }

    @Test
    void commonSetupFillsTheDropTableAndListedMobsDropTheirGemsOnDeath() {
        // The common setup is expected to have filled 11 entries.
        assertEquals(11, ModEvents.MOB_GEMDROPS.size());
        Mob knight = spawn(ModEntities.CHAOS_KNIGHT.get(), 2000, 64, 0);
        // The chaos knight's four values are 40, 0.25, 0 and 40.
        assertEquals(List.of(40.0, 0.25, 0.0, 40.0F), List.of(value(knight, Attributes.f_22276_), value(knight, Attributes.f_22279_), value(knight, Attributes.f_22284_), knight.m_21223_()));

        Mob ignis = spawn(com.github.L_Ender.cataclysm.init.ModEntities.IGNIS.get(), 2010, 64, 0), scylla = spawn(com.github.L_Ender.cataclysm.init.ModEntities.SCYLLA.get(), 2020, 64, 0);
        Mob pillager = spawn(EntityType.f_20513_, 2030, 64, 0), zombie = spawn(EntityType.f_20501_, 2040, 64, 0);
        // A boss killed a million times before drops its gem at one chance in a million and one.
        Mob veteran = spawn(com.github.L_Ender.cataclysm.init.ModEntities.IGNIS.get(), 2050, 64, 0);
        // The tag is the prefix plus a value from the mob itself, so each tag belongs to one
        // entity.
        veteran.m_20049_("death_but_1000000" + veteran.m_20149_());
        // Every mob dies from the same damage source, and its drops are then gathered within range
        // of its own position.
        for (Mob mob : List.of(ignis, scylla, pillager, zombie, veteran)) mob.m_6667_(LEVEL.m_269111_().m_269264_());
        // Ignis drops one fire gem, scylla a bolt and a tide gem, and the pillager two emeralds.
        // The zombie and the tagged veteran drop nothing, the veteran because its chance is one in
        // a million and one.
        assertEquals(List.of(List.of("1 fight_more:gems_fire"), List.of("1 fight_more:gems_bolt", "1 fight_more:gems_tide"), List.of("2 minecraft:emerald"), List.of(), List.of()),
                List.of(dropsAround(ignis), dropsAround(scylla), dropsAround(pillager), dropsAround(zombie), dropsAround(veteran)));
        // Following the rule in the comment above, one earlier death gives 1/(1+1) = 0.5, while
        // scylla, with no tag, keeps a chance of 1.0.
        ignis.m_20049_("death_but_1" + ignis.m_20149_());
        assertEquals(List.of(1.0F, 0.5F), List.of(MobDeathHandler.getDropChance(scylla), MobDeathHandler.getDropChance(ignis)));
    }

    static List<Item> held(List<Mob> mobs) { return mobs.stream().map(mob -> mob.m_21205_().m_41720_()).toList(); }

    @Test
    void spawnsDropBabyZombiesArmPillagersOnceAndBoostTamedMounts() {
        Zombie baby = (Zombie) EntityType.f_20501_.m_20615_(LEVEL), husk = (Zombie) EntityType.f_20458_.m_20615_(LEVEL);
        // The baby zombie and the baby husk are refused by the level, while the adult at its own
        // position is accepted.
        baby.m_6863_(true);
        husk.m_6863_(true);
        Mob adult = EntityType.f_20501_.m_20615_(LEVEL);
        adult.m_6034_(2100, 64, 5);
        assertEquals(List.of(false, false, true), List.of(LEVEL.m_7967_(baby), LEVEL.m_7967_(husk), LEVEL.m_7967_(adult)));

        List<Mob> pillagers = new ArrayList<>();
        // One hundred pillagers are summoned at one spot, which gives a sample large enough for
        // the 11-to-54 bounds below.
        for (int i = 0; i < 100; i++) pillagers.add(EntityType.f_20513_.m_262496_(LEVEL, new BlockPos(2050, 64, 300), MobSpawnType.MOB_SUMMONED));
        // At spawn every pillager holds the same item.
        assertEquals(List.of(Items.f_42717_), held(pillagers).stream().distinct().toList());
        SERVER.tick(1);
        // The items change on the first tick and stay the same on the second, so each pillager is
        // armed only once.
        List<Item> first = held(pillagers);
        SERVER.tick(1);
        assertEquals(first, held(pillagers));
        // Each new item is one of five: the original or one of four weapons.
        assertTrue(Set.of(Items.f_42717_, Items.f_42425_, GREATSWORD, EpicFightItems.WOODEN_SPEAR.get(), TACHI).containsAll(first));
        // All hundred pillagers carry the marker string, including those that kept their item.
        assertTrue(pillagers.stream().allMatch(pillager -> pillager.m_19880_().contains("imf_crossbow_replaced")));
        long kept = first.stream().filter(item -> item == Items.f_42717_).count();
        // Between 11 and 54 of the 100 keep the original item.
        assertTrue(kept > 10 && kept < 55, "kept " + kept);
        // Removes the pillagers so they stay out of later tests in the shared level.
        pillagers.forEach(Mob::m_146870_);

        ServerPlayer owner = join("Tamer", null, 2100);
        Mob wild = net.saksolm.monsterexpansion.entity.ModEntities.SKRYTHE.get().m_20615_(LEVEL);
        Mob skrythe = net.saksolm.monsterexpansion.entity.ModEntities.SKRYTHE.get().m_20615_(LEVEL), rhyza = net.saksolm.monsterexpansion.entity.ModEntities.RHYZA.get().m_20615_(LEVEL);
        Mob hullbreaker = (Mob) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("alexscaves", "hullbreaker")).m_20615_(LEVEL);
        // The three mounts are tamed before they enter the level, so the spawn handler sees them
        // as tamed; the wild one is left untamed as the control.
        for (Mob mob : List.of(skrythe, rhyza, hullbreaker)) SuperDuperUtil.tame(mob, owner);
        for (Mob mob : List.of(wild, skrythe, rhyza, hullbreaker)) {
            mob.m_6034_(2100, 64, 10);
            LEVEL.m_7967_(mob);
        }
        // The wild skrythe reads 20, while the tamed mounts read 120. The tamed skrythe's second
        // attribute reads 2.0, and the hullbreaker's swim speed reads 14.
        assertEquals(List.of(20.0, 120.0, 2.0, 120.0, 120.0, 14.0), List.of(value(wild, Attributes.f_22276_), value(skrythe, Attributes.f_22276_), value(skrythe, Attributes.f_22280_),
                value(rhyza, Attributes.f_22276_), value(hullbreaker, Attributes.f_22276_), value(hullbreaker, ForgeMod.SWIM_SPEED.get())));
        assertTrue(hullbreaker.getPersistentData().m_128471_("NoAI"));

        Mob mount = (Mob) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("alexscaves", "hullbreaker")).m_20615_(LEVEL);
        // An untamed hullbreaker that is never added to the level can still be mounted, and
        // mounting sets NoAI and a tamer command of 1 in its persistent data.
        assertTrue(owner.m_20329_(mount));
        assertEquals(List.of(true, 1), List.of(mount.getPersistentData().m_128471_("NoAI"), mount.getPersistentData().m_128451_("superduper:tamer.Command")));
    }

    @Test
    void livingTicksMeltIceAroundHullbacksStandRiddenSkrythesAndHelpHullbreakerRiders() {
        HullbackEntity hullback = (HullbackEntity) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("whaleborne", "hullback")).m_20615_(LEVEL);
        hullback.m_6034_(2200, 70, 0);
        LEVEL.m_7967_(hullback);
        // One block is placed next to the hullback's parts and one between them. After a tick only
        // the block next to a part is replaced.
        BlockPos nearPart = new BlockPos(2202, 72, 0), between = new BlockPos(2201, 70, 0);
        set(nearPart, Blocks.f_50126_);
        set(between, Blocks.f_50126_);

        ServerPlayer rider = join("Rider", null, 2300), diver = join("Diver", null, 2310);
        Mob skrythe = spawn(net.saksolm.monsterexpansion.entity.ModEntities.SKRYTHE.get(), 2300, 64, 0);
        set(new BlockPos(2300, 63, 0), Blocks.f_50069_);
        SuperDuperUtil.tame(skrythe, rider);
        // The skrythe starts sitting with its rider on top; after one tick it is expected to be
        // standing.
        skrythe.m_20124_(Pose.SITTING);
        rider.m_20329_(skrythe);
        Mob hullbreaker = spawn((EntityType<Mob>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("alexscaves", "hullbreaker")), 2310, 64, 0);
        SuperDuperUtil.tame(hullbreaker, diver);
        diver.m_20329_(hullbreaker);
        set(diver.m_20183_(), Blocks.f_49990_);
        // The hullbreaker's rider, in the block under its feet, gets two effects at amplifier 0.
        // The skrythe rider does not get the first one.
        SERVER.tick(1);
        assertEquals(List.of(Blocks.f_49990_, Blocks.f_50126_), List.of(LEVEL.m_8055_(nearPart).m_60734_(), LEVEL.m_8055_(between).m_60734_()));
        assertEquals(Pose.STANDING, skrythe.m_20089_());
        assertEquals(List.of(0, 0, -1), List.of(amplifier(diver, MobEffects.f_19611_), amplifier(diver, MobEffects.f_19608_), amplifier(rider, MobEffects.f_19611_)));
    }

    static boolean placePumpkin(ServerPlayer builder, String block, BlockPos pumpkin, int dx, int dz, boolean withBase) {
        // Three blocks in a row under the pumpkin, along x or z depending on dx and dz, plus one
        // block two below when withBase is set.
        for (int i = -1; i <= 1; i++) set(pumpkin.m_7918_(i * dx, -1, i * dz), Blocks.f_220855_);
        if (withBase) set(pumpkin.m_6625_(2), Blocks.f_220855_);
        builder.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item(block)));
        // Uses the block item on the top of the block under the pumpkin position, so the pumpkin
        // lands at that position.
        builder.f_8941_.m_7179_(builder, LEVEL, builder.m_21205_(), InteractionHand.MAIN_HAND, top(pumpkin.m_7495_()));
        // Success means a warden boss stands at the centre of the base block, two below the
        // pumpkin.
        return LEVEL.getAllEntities().stream().anyMatch(e -> id(e).equals("spice:warden_boss") && e.m_20182_().equals(new Vec3(pumpkin.m_123341_() + 0.5, pumpkin.m_123342_() - 2, pumpkin.m_123343_() + 0.5)));
    }

    @Test
    void aPumpkinOnTheSculkShapeSummonsTheWardenBossAndLoginSendsTheRedNotice() {
        BlockPos alongX = new BlockPos(2400, 66, 0), alongZ = new BlockPos(2410, 66, 0), broken = new BlockPos(2420, 66, 0);
        ServerPlayer builder = join("Builder", null, 2405);
        // Both pumpkin kinds work, and the shape can run along x or along z.
        assertTrue(placePumpkin(builder, "carved_pumpkin", alongX, 1, 0, true));
        assertTrue(placePumpkin(builder, "jack_o_lantern", alongZ, 0, 1, true));
        // After the summon, the pumpkin, the block below it, one side block and the base all read
        // true from m_46859_.
        for (BlockPos pos : List.of(alongX, alongX.m_7495_(), alongX.m_7918_(1, -1, 0), alongX.m_6625_(2))) assertTrue(LEVEL.m_46859_(pos), pos.toString());
        // Without the base nothing is summoned, and the pumpkin and the sculk-row block stay where
        // they are.
        assertFalse(placePumpkin(builder, "carved_pumpkin", broken, 1, 0, false));
        assertEquals(List.of(Blocks.f_50143_, Blocks.f_220855_), List.of(LEVEL.m_8055_(broken).m_60734_(), LEVEL.m_8055_(broken.m_7495_()).m_60734_()));

        ServerPlayer newcomer = join("Newcomer", null, 2500);
        // The newcomer's received messages must include one starting with this text, carrying both
        // red and bold formats.
        MutableComponent notice = (MutableComponent) newcomer.getReceivedMessages().stream().filter(m -> m.getString().startsWith("-当前游戏文件不完整")).findFirst().orElseThrow();
        assertTrue(notice.getFormats().containsAll(Set.of(ChatFormatting.RED, ChatFormatting.BOLD)));
    }

    static String run(ServerPlayer player, String command) {
        SERVER.m_129892_().m_230957_(player.m_20203_(), command);
        // Relies on the command's reply being the last message the player received.
        return player.getReceivedMessages().get(player.getReceivedMessages().size() - 1).getString();
    }

    static <T extends Entity> T nearest(Class<T> type, ServerPlayer player) {
        // Takes the first match within range, so a test must make sure no older entity of the type
        // is close; orElseThrow fails the test when none is found.
        return LEVEL.getAllEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20280_(player) < 9).findFirst().orElseThrow();
    }

    @Test
    void myhorseGivesATamedSaddledStrongHorseToAPlayer() {
        // The command user joins with true, unlike join's false; the friend, joined through the
        // helper, still gets the horse.
        ServerPlayer op = SERVER.m_6846_().join("Rancher", true), friend = join("Friend", null, 2610);
        op.m_6034_(2600, 64, 0);
        assertEquals("§a你的初始坐骑已送达！", run(op, "/myhorse Friend"));
        Horse horse = nearest(Horse.class, friend);
        // The horse is tamed to the friend, the third flag is true, and both values read 60.
        assertEquals(List.of(true, friend.m_20148_(), true, 60.0F, 60.0F), List.of(horse.m_30614_(), horse.m_30615_(), horse.m_6254_(), horse.m_21233_(), horse.m_21223_()));
        assertEquals(List.of(0.3375, 1.0), List.of(value(horse, Attributes.f_22279_), value(horse, Attributes.f_22288_)));
        // The friend can run it without an argument, and the new horse near the friend belongs to
        // the friend.
        assertEquals("§a你的初始坐骑已送达！", run(friend, "/myhorse"));
        assertEquals(friend.m_20148_(), nearest(Horse.class, friend).m_30615_());
        assertEquals("No player was found", run(op, "/myhorse Nobody"));
        // Run from the server's own source without a target, the command ends in an Unknown
        // command console message.
        SERVER.m_129892_().m_230957_(SERVER.m_129893_(), "/myhorse");
        assertTrue(SERVER.getConsoleMessages().get(SERVER.getConsoleMessages().size() - 1).getString().startsWith("Unknown command"));
    }

    @Test
    void mytamedAndMyarborixSpawnTamedMountsAndRefuseBadInput() {
        ServerPlayer op = SERVER.m_6846_().join("Keeper", true), guest = join("Guest", null, 2710);
        op.m_6034_(2700, 64, 0);
        // The spawned skrythe is found within range of the guest, and it is tame with 120 in the
        // attribute read here.
        assertEquals("§a已为 §eGuest§a 生成已驯服的 §bmonsterexpansion:skrythe", run(op, "/mytamed Guest monsterexpansion:skrythe"));
        Mob skrythe = LEVEL.getAllEntities().stream().filter(e -> id(e).equals("monsterexpansion:skrythe") && e.m_20280_(guest) < 1).map(e -> (Mob) e).findFirst().orElseThrow();
        assertEquals(List.of(true, 120.0), List.of(SuperDuperUtil.isTame(skrythe), value(skrythe, Attributes.f_22276_)));
        // An unknown id and a type that cannot be tamed each give their own red reply.
        assertEquals("§c未知实体类型: nope:thing", run(op, "/mytamed Guest nope:thing"));
        assertEquals("§c该实体无效，无法驯服!", run(op, "/mytamed Guest minecraft:lightning_bolt"));
        // A player joined through the helper gets Unknown command.
        assertTrue(run(guest, "/mytamed Guest minecraft:wolf").startsWith("Unknown command"));

        // The variant can be given as a number or a partial name: 1 gives BIRCH and crim gives
        // CRIMSON. With no arguments the caller gets OAK.
        assertEquals("§a已为 Guest 生成木栖羽龙 种类: BIRCH", run(op, "/myarborix Guest 1"));
        assertEquals("§a已为 Guest 生成木栖羽龙 种类: CRIMSON", run(op, "/myarborix Guest crim"));
        assertEquals("§a已为 Keeper 生成木栖羽龙 种类: OAK", run(op, "/myarborix"));
        ArborixEntity arborix = nearest(ArborixEntity.class, op);
        // The nearest arborix to the caller is the OAK one, saddled and owned by the caller.
        assertEquals(List.of(ArborixVariant.OAK, true, op.m_20148_()), List.of(arborix.getVariant(), arborix.isSaddled(), arborix.m_21805_()));
        assertEquals("No player was found", run(op, "/myarborix Nobody 2"));
        assertEquals("§a已为 Keeper 生成木栖羽龙 种类: SPRUCE", run(op, "/myarborix 2"));
        // As with mytamed, the helper-joined guest cannot run the command.
        assertTrue(run(guest, "/myarborix").startsWith("Unknown command"));
    }

    @Test
    void invincibleBuildsTheElevenFightMoreAnimations() {
        List<? extends yesman.epicfight.api.animation.AnimationManager.AnimationAccessor<?>> built = List.of(DuplicateAnimationRegistryEvents.RUINE_PLUNDER,
                DuplicateAnimationRegistryEvents.STAFF_KINKONG, DuplicateAnimationRegistryEvents.MOONLESS_AUTO_1_VERSO, DuplicateAnimationRegistryEvents.HERRSCHER_AUTO_2,
                DuplicateAnimationRegistryEvents.NF_TACHI_AUTO1, DuplicateAnimationRegistryEvents.NF_TACHI_AUTO2, DuplicateAnimationRegistryEvents.NF_TACHI_AUTO3,
                DuplicateAnimationRegistryEvents.NF_TACHI_AUTO4, DuplicateAnimationRegistryEvents.NF_TACHI_AUTO5, DuplicateAnimationRegistryEvents.NF_TACHI_DASH,
                DuplicateAnimationRegistryEvents.NF_TACHI_AIRSLASH);
        // All eleven accessors must be in the fight_more namespace with a non-null animation, and
        // distinct() makes a duplicated registry name lower the count.
        assertEquals(11, built.stream().filter(a -> a.registryName().m_135827_().equals("fight_more") && a.get() != null).map(a -> a.registryName()).distinct().count());
    }
}
