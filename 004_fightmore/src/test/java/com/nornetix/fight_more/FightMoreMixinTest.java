/*
 * Checks behaviour that the mod's mixins change in Minecraft and in other mods. It covers pet
 * protection and taming, mounts and companions, the enchanting table, damage and stun rules,
 * targeting, use durations, boss titles, skill prerequisites, whale and sword-soaring tweaks, and
 * client tooltips and textures. Small helpers spawn zombies 3000 blocks along x, join extra
 * players at their own x, set game rules and read persistent data, so each test builds its own
 * actors around the shared server player. One test reads the mixin config and class files with ASM
 * to check that each listed mixin was merged into its target.
 */
package com.nornetix.fight_more;

import com.fruityspikes.whaleborne.server.entities.HullbackEntity;
import com.fruityspikes.whaleborne.server.entities.SailEntity;
import com.github.L_Ender.cataclysm.init.ModItems;
import com.github.L_Ender.cataclysm.items.Ignitium_Armor;
import com.github.L_Ender.cataclysm.items.Ignitium_Elytra_ChestPlate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.efn.event.BroadBladeEffectManager;
import com.hm.efn.skill.guard.EFNParryingSkill;
import com.kuzhi.findme.server.CompanionManager;
import com.nornetix.fight_more.utils.PetOwnerUtil;
import com.nornetix.fight_more.utils.SolarDataManager;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.ArchIllagerEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.CorruptedCauldronEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.HeartofEnderEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.NamelessOneEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.RedstoneMonstrosityEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EnchantmentTableBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.p1nero.ss.gameassets.SwordSoaringDatakeys;
import net.p1nero.ss.skill.sword_soaring.SwordSoaringSkill;
import net.puffish.skillsmod.client.data.ClientCategoryData;
import net.puffish.skillsmod.client.gui.SkillsScreen;
import net.saksolm.monsterexpansion.entity.ModEntities;
import net.saksolm.monsterexpansion.entity.custom.ArborixEntity;
import net.shelmarow.combat_evolution.execution.ExecutionHandler;
import net.sweenus.simplyswords.util.HelperMethods;
import net.unusual.block_factorys_bosses.entity.boss.yeti.YetiEntity;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.dodges.DodgeMasterSkill;
import reascer.wom.skill.dodges.EnderStepSkill;
import reascer.wom.skill.dodges.PreciseRollSkill;
import reascer.wom.skill.dodges.RavangerForceSkill;
import reascer.wom.skill.dodges.ShadowStepSkill;
import reascer.wom.skill.guard.CounterAttack;
import reascer.wom.skill.guard.PerfectBulwarkSkill;
import reascer.wom.world.item.WOMItems;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.guard.ImpactGuardSkill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.ExtraDamageInstance;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;
import yesman.epicfight.world.entity.ai.attributes.EpicFightAttributes;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreMixinTest {
    /**
     * The shared server player; LEVEL is its level, which the spawn and rule helpers here use.
     */
    static final ServerPlayer STEVE = FightMoreTest.PLAYER;
    static final ServerLevel LEVEL = STEVE.m_284548_();

    @Test
    void attacksOnPetsAreCancelledByPetProtectionAndForTheOwnerWithoutFriendlyFire() {
        ServerPlayer alex = FightMoreTest.SERVER.m_6846_().join("Alex", false);
        // pet gets the shared player as owner; stray has no owner and serves as the control.
        Mob pet = mob(0, 0), stray = mob(1, 0);
        PetOwnerUtil.setOwner(pet, STEVE.m_20148_());
        try {
            // With pet protection on, neither another player nor the owner can hit the pet, while
            // the stray can still be hit.
            rule(Fight_more.PETPROTECTION, true);
            assertEquals(List.of(false, false, true), List.of(hits(alex, pet), hits(STEVE, pet), hits(alex, stray)));
            // With the owner's m_20260_ set to true, the owner's hit lands.
            STEVE.m_20260_(true);
            assertTrue(hits(STEVE, pet));
            STEVE.m_20260_(false);
            // With protection off, others can hit the pet but the owner still cannot; the
            // friendly-fire rule lets the owner hit it.
            rule(Fight_more.PETPROTECTION, false);
            assertEquals(List.of(true, false), List.of(hits(alex, pet), hits(STEVE, pet)));
            rule(Fight_more.FRIENDLYFIRE, true);
            assertTrue(hits(STEVE, pet));
            rule(Fight_more.FRIENDLYFIRE, false);
            rule(Fight_more.PETPROTECTION, true);
            // The per-pet owner-damageable flag also lets the owner hit under protection.
            PetOwnerUtil.setOwnerDamageable(pet, true);
            assertTrue(hits(STEVE, pet));
        } finally {
            // Rules and the owner's flag are reset even when an assertion fails, because later
            // tests share the level and the player.
            rule(Fight_more.PETPROTECTION, false);
            rule(Fight_more.FRIENDLYFIRE, false);
            STEVE.m_20260_(false);
        }
    }

    @Test
    void aTamedArborixTakesOnlyMobAttacksThroughItsBarkAndOtherwiseHurtsAsUsual() {
        ServerPlayer alex = FightMoreTest.SERVER.m_6846_().join("Woodcutter", false);
        ArborixEntity arborix = new ArborixEntity(ModEntities.ARBORIX.get(), LEVEL);
        LEVEL.m_7967_(arborix);
        PetOwnerUtil.setOwner(arborix, STEVE.m_20148_());
        // Health carries over through the whole chain of hits below. From 20, a zombie's hit of 4
        // leaves 16 and sets f_20916_ to 10.
        arborix.m_7105_(true);
        assertEquals(List.of(true, 16f, 10), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269333_(mob(2, 0)), 4), arborix.m_21223_(), arborix.f_20916_));
        // Player hits are refused with health unchanged, whether they come from another player or
        // from the owner.
        assertEquals(List.of(false, 16f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(alex), 4), arborix.m_21223_()));
        assertEquals(List.of(false, 16f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(STEVE), 4), arborix.m_21223_()));
        // The owner's m_20260_ lets a hit through (16 to 12), and so does the owner-damageable
        // flag (12 to 8). With the flag cleared, generic damage of 2 still lands (8 to 6).
        STEVE.m_20260_(true);
        assertEquals(List.of(true, 12f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(STEVE), 4), arborix.m_21223_()));
        STEVE.m_20260_(false);
        PetOwnerUtil.setOwnerDamageable(arborix, true);
        assertEquals(List.of(true, 8f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(STEVE), 4), arborix.m_21223_()));
        PetOwnerUtil.setOwnerDamageable(arborix, false);
        assertEquals(List.of(true, 6f), List.of(arborix.m_6469_(new DamageSource(DamageTypes.f_286979_), 2), arborix.m_21223_()));
        // With m_7105_(false), another player's hit of 2 lands (6 to 4).
        arborix.m_7105_(false);
        assertEquals(List.of(true, 4f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(alex), 2), arborix.m_21223_()));
    }

    @Test
    void aRiddenMountIsRegisteredOnceMarkedAndFasterAndFarCompanionsAreBroughtBack() {
        ServerPlayer rider = FightMoreTest.SERVER.m_6846_().join("Horseman", false);
        Mob horse = mob(3, 0), wolf = mob(4, 0);
        // Adds an extra 0.3 speed modifier, so the asserted 0.7 × 1.35 + 0.3 = 1.245 shows the
        // mount bonus combined with it.
        horse.m_21051_(Attributes.f_22279_).m_22125_(new AttributeModifier(UUID.randomUUID(), "saddle", 0.3, AttributeModifier.Operation.ADDITION));
        rider.m_20329_(horse);
        // Two ticks let the ride register: the horse's UUID becomes the only key under MOUNT, and
        // the horse is marked with the rider as owner.
        FightMoreTest.SERVER.tick(2);
        assertEquals(Set.of(horse.m_20148_().toString()), registered(rider, "MOUNT"));
        assertMarked(horse, rider);
        assertEquals(0.7 * 1.35 + 0.3, horse.m_21133_(Attributes.f_22279_), 1e-9);

        // The second zombie starts with an unrelated owner and an isFlatBoss flag. Registering it
        // for the rider makes the rider its owner and removes the flag.
        PetOwnerUtil.setOwner(wolf, UUID.randomUUID());
        wolf.getPersistentData().m_128379_("isFlatBoss", true);
        CompanionManager.autoRegisterTamedCompanion(rider, wolf);
        assertMarked(wolf, rider);
        assertFalse(wolf.getPersistentData().m_128441_("isFlatBoss"));
        // Moved 500 blocks away, it is put at the rider's position on the next tick. The horse
        // speed is checked again to show the extra tick did not add the bonus a second time.
        wolf.m_6034_(500, 64, 0);
        FightMoreTest.SERVER.tick(1);
        assertEquals(rider.m_20182_(), wolf.m_20182_());
        assertEquals(0.7 * 1.35 + 0.3, horse.m_21133_(Attributes.f_22279_), 1e-9);
    }

    static ServerPlayer respawn(ServerPlayer player) {
        // A hit of 1000 kills the player; m_11236_ returns the new player object, which callers
        // compare with the old one.
        player.m_6469_(LEVEL.m_269111_().m_269425_(), 1000);
        return FightMoreTest.SERVER.m_6846_().m_11236_(player, false);
    }

    @Test
    void tamingRegistersAllButDoppelgangersAndARespawnedPlayerKeepsAndSyncsTheData() {
        ServerPlayer tamer = FightMoreTest.SERVER.m_6846_().join("Trainer", false), stranger = FightMoreTest.SERVER.m_6846_().join("Stranger", false);
        ArborixEntity arborix = ModEntities.ARBORIX.get().m_20615_(LEVEL);
        // Both animals are tamed through m_36157_, but only the Arborix appears under COMPANION;
        // the doppelganger is not registered.
        for (Animal animal : List.of(arborix, (Animal) type("efn:doppelganger").m_20615_(LEVEL))) tamer.m_36157_(animal, InteractionHand.MAIN_HAND);
        assertEquals(Set.of(arborix.m_20148_().toString()), registered(tamer, "COMPANION"));
        assertMarked(arborix, tamer);

        // SENT records sync messages; it is cleared so that only the respawn's messages are
        // counted.
        CompanionManager.SENT.clear();
        ServerPlayer respawned = respawn(tamer);
        // The respawned player carries an equal find_me tag. Three messages go out in order: the
        // empty MOUNT list, COMPANION with the Arborix, then the dead notice.
        assertEquals(tamer.getPersistentData().m_128469_("find_me"), respawned.getPersistentData().m_128469_("find_me"));
        assertEquals(List.of("Trainer MOUNT []", "Trainer COMPANION [" + arborix.m_20148_() + "]", "Trainer dead"), CompanionManager.SENT);
        CompanionManager.SENT.clear();
        // A player with nothing registered sends no messages on respawn.
        respawn(stranger);
        assertEquals(List.of(), CompanionManager.SENT);
    }

    @Test
    void theEnchantingTableIsRefusedWithMcdeLoadedExceptForCreativePlayers() {
        EnchantmentTableBlock table = (EnchantmentTableBlock) Blocks.f_50201_;
        Minecraft client = Minecraft.m_91087_();
        LocalPlayer local = client.f_91074_;
        BlockPos at = new BlockPos(-40, 64, -40);
        LEVEL.m_7731_(at, table.m_49966_(), 3);
        FightMoreTest.SERVER.tick(1);
        // Marking mcde as loaded makes the table refuse; it is removed in finally so later tests
        // see the normal table.
        ModList.get().add("mcde");
        try {
            // Server-side use fails. A client-side use puts the refusal on the local player's
            // action bar, and no line about it reaches the server player.
            assertEquals(InteractionResult.FAIL, use(table, STEVE));
            client.f_91072_.m_233732_(local, InteractionHand.MAIN_HAND, ServerEventsTest.top(at));
            assertEquals(List.of(), STEVE.getActionBarMessages().stream().map(c -> c.getString()).filter(m -> m.contains("附魔")).toList());
            assertEquals("§c原版附魔台已禁用，请使用附魔书桌！", local.getActionBarMessages().get(local.getActionBarMessages().size() - 1).getString());
            // Creative use goes through, with CONSUME on the server and SUCCESS on the client, and
            // adds no action-bar line.
            STEVE.setCreative(true);
            assertEquals(InteractionResult.CONSUME, use(table, STEVE));
            FightMoreTest.SERVER.tick(1);
            int told = local.getActionBarMessages().size();
            assertEquals(InteractionResult.SUCCESS, client.f_91072_.m_233732_(local, InteractionHand.MAIN_HAND, ServerEventsTest.top(at)));
            assertEquals(told, local.getActionBarMessages().size());
        } finally {
            STEVE.setCreative(false);
            ModList.get().remove("mcde");
        }
        // Without mcde, use returns CONSUME again.
        assertEquals(InteractionResult.CONSUME, use(table, STEVE));
    }

    private static InteractionResult use(EnchantmentTableBlock table, Player player) {
        // Uses the table's default state at (0, 64, 0), not the position placed in the test; the
        // player and the loaded mods decide the result.
        return table.m_6227_(table.m_49966_(), player.m_9236_(), BlockPos.m_274561_(0, 64, 0), player, InteractionHand.MAIN_HAND, null);
    }

    @Test
    void theFinalFractalBonusIsCappedAtTenAndAYetiInAnUnloadedChunkDoesNotTick() {
        ServerPlayer wielder = FightMoreTest.SERVER.m_6846_().join("Wielder", false);
        wielder.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FINAL_FRACTAL.get()));
        Mob giant = mob(0, 40), small = mob(0, 41);
        // The giant has 1000 max and current health, and a hit of 5 takes 15, so the bonus stops
        // at 10. The small zombie keeps its default health, and the same hit takes 5.6, a bonus of
        // 0.6.
        giant.m_21051_(Attributes.f_22276_).m_22100_(1000);
        giant.m_21153_(1000);
        assertEquals(15f, hurt(wielder, giant));
        assertEquals(5.6f, hurt(wielder, small), 1e-5f);

        YetiEntity yeti = (YetiEntity) type("block_factorys_bosses:yeti").m_20615_(LEVEL);
        yeti.m_6034_(200, 64, 200);
        // While the chunk is marked unloaded a tick leaves f_19797_ at 0; once it is loaded, a
        // tick raises it to 1.
        LEVEL.setChunkLoaded(yeti.m_20183_(), false);
        yeti.m_8119_();
        LEVEL.setChunkLoaded(yeti.m_20183_(), true);
        assertEquals(0, yeti.f_19797_);
        yeti.m_8119_();
        assertEquals(1, yeti.f_19797_);
    }

    /** The health a hit of 5 by the attacker takes off the target. */
    private static float hurt(Player attacker, LivingEntity target) {
        float health = target.m_21223_();
        target.m_6469_(LEVEL.m_269111_().m_269075_(attacker), 5);
        return health - target.m_21223_();
    }

    @Test
    void simplySwordsTargetsTheLockedTargetWithinRangeForTheTargetedEntity() {
        ServerPlayer fencer = FightMoreTest.SERVER.m_6846_().join("Fencer", false);
        // mob() adds 3000 to x, so near, locked and far sit 2, 6 and 20 blocks east of the fencer.
        fencer.m_6034_(10000, 64, 7000);
        Mob near = mob(7002, 7000), locked = mob(7006, 7000), far = mob(7020, 7000);
        // With no lock, both lookups return the nearest zombie.
        assertEquals(List.of(Optional.of(near), near), List.of(HelperMethods.findClosestTarget(fencer, 30, 1), HelperMethods.getTargetedEntity(fencer, 8)));
        // A lock 6 blocks away is returned by findClosestTarget even with range 3, and by
        // getTargetedEntity because it lies within 8.
        patch(fencer).setTarget(locked);
        assertEquals(List.of(Optional.of(locked), locked), List.of(HelperMethods.findClosestTarget(fencer, 3, 1), HelperMethods.getTargetedEntity(fencer, 8)));
        // A lock 20 blocks away is still returned by findClosestTarget. getTargetedEntity falls
        // back to the near zombie because 20 exceeds its range of 8.
        patch(fencer).setTarget(far);
        assertEquals(List.of(Optional.of(far), near), List.of(HelperMethods.findClosestTarget(fencer, 3, 1), HelperMethods.getTargetedEntity(fencer, 8)));
    }

    @Test
    void eviscerateExtraDamageIsCappedAtFiftyAndImpactGuardHasNoPriorSkill() {
        Mob target = mob(0, 50);
        // The zombie at 1 health has lost 19 of its 20. Factor 1 therefore gives 19, while factor
        // 5 would give 95 but yields 50, the cap.
        target.m_21153_(1);
        assertEquals(List.of(50f, 19f), List.of(new ExtraDamageInstance(ExtraDamageInstance.EVISCERATE_LOST_HEALTH, 5).get(STEVE, ItemStack.f_41583_, target, 4),
                new ExtraDamageInstance(ExtraDamageInstance.EVISCERATE_LOST_HEALTH, 1).get(STEVE, ItemStack.f_41583_, target, 4)));
        // A custom function returning 80 is not capped.
        assertEquals(80f, new ExtraDamageInstance((attacker, item, hurt, base, params) -> 80).get(STEVE, ItemStack.f_41583_, target, 4));
        assertNull(((ImpactGuardSkill) EpicFightSkills.IMPACT_GUARD).getPriorSkill());
    }

    @Test
    void aStunnedPlayerPlaysTheHitAnimationForHalfTheTimeAndWhileHurtStaminaWaitsHalfAsLong() {
        ServerPlayer fighter = FightMoreTest.SERVER.m_6846_().join("Brawler", false);
        ServerPlayerPatch patch = patch(fighter);
        // The velocity is set so the stun can be seen to zero it; a stamina wait of 5 drops to 4
        // after one tick.
        fighter.m_20334_(1, 0, 1);
        patch.setStaminaRegenAwaitTicks(5);
        FightMoreTest.SERVER.tick(1);
        assertEquals(4, patch.getStaminaRegenAwaitTicks());

        // A LONG stun of 2 plays BIPED_HIT_LONG with transition time 1, half the stun time, and
        // stops the player.
        assertTrue(patch.applyStun(StunType.LONG, 2));
        assertEquals(List.of(Animations.BIPED_HIT_LONG, 1f, Vec3.f_82478_), List.of(patch.getPlayedAnimations().get(patch.getPlayedAnimations().size() - 1), patch.getLastTransitionTime(), fighter.m_20184_()));
        // KNOCKDOWN sets transition time 0. After one tick the wait reads 2, and a wait of 1
        // reaches 0 in one tick.
        assertTrue(patch.applyStun(StunType.KNOCKDOWN, 2));
        assertEquals(0f, patch.getLastTransitionTime());
        FightMoreTest.SERVER.tick(1);
        assertEquals(2, patch.getStaminaRegenAwaitTicks());
        patch.setStaminaRegenAwaitTicks(1);
        FightMoreTest.SERVER.tick(1);
        assertEquals(0, patch.getStaminaRegenAwaitTicks());

        int played = patch.getPlayedAnimations().size();
        // With the no-stun rule on, the stun is refused; the rule is reset in finally.
        rule(Fight_more.EPICFIGHTNOSTUN, true);
        try {
            assertFalse(patch.applyStun(StunType.SHORT, 2));
        } finally {
            rule(Fight_more.EPICFIGHTNOSTUN, false);
        }
        // Stun immunity also refuses the stun, and neither refusal plays an animation.
        fighter.m_7292_(new MobEffectInstance(EpicFightMobEffects.STUN_IMMUNITY.get(), 100, 0));
        assertFalse(patch.applyStun(StunType.SHORT, 2));
        assertEquals(played, patch.getPlayedAnimations().size());
    }

    @Test
    void theListedWeaponsUseKeepsItsOwnDuration() {
        // All are weapons by the weapon data their mods ship, so Epic Fight would hold each use.
        Item blade = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("legendary_monsters", "possessed_paladin_sword"));
        Item sword = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("simplyswords", "tempest"));
        List<Item> kept = List.of(sword, ModItems.THE_IMMOLATOR.get(), ModItems.THE_ANNIHILATOR.get(), blade,
                net.saksolm.monsterexpansion.item.ModItems.DUSKREND.get());
        // Expected remaining use ticks per item, in list order.
        assertEquals(List.of(20, 40, 40, 30, 20), kept.stream().map(FightMoreMixinTest::useDuration).toList());
    }

    /** The ticks left of the use that the player starts by using the item in hand: none when the use never starts. */
    private static int useDuration(Item item) {
        // Sets the main hand, starts the use, reads the remaining use ticks, then stops using and
        // empties the hand so the next call starts clean.
        STEVE.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        STEVE.m_21205_().m_41682_(LEVEL, STEVE, InteractionHand.MAIN_HAND);
        int remaining = STEVE.m_21212_();
        STEVE.m_5810_();
        STEVE.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        return remaining;
    }

    private static EntityType<?> type(String id) { return BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(id)); }

    private static ServerPlayerPatch patch(Player player) {
        return EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
    }

    /**
     * Key names of the kind compound inside find_me in the player's persistent data.
     */
    private static Set<String> registered(Player player, String kind) {
        return player.getPersistentData().m_128469_("find_me").m_128469_(kind).m_128431_();
    }

    private static void assertMarked(LivingEntity pet, Player owner) {
        // Checks three things together: the owner's UUID, the owner-damageable flag off and
        // MyHorseNoFall on.
        assertEquals(List.of(owner.m_20148_(), false, true), List.of(PetOwnerUtil.getOwnerUuid(pet),
                pet.getPersistentData().m_128471_(PetOwnerUtil.OWNER_DAMAGEABLE_KEY), pet.getPersistentData().m_128471_("MyHorseNoFall")));
    }

    /** A zombie away from the spawn, where the other jobs' players stand. */
    private static Mob mob(double x, double z) {
        Mob mob = EntityType.f_20501_.m_20615_(LEVEL);
        // x is shifted by 3000, away from the spot where the other tests' players stand.
        mob.m_6034_(x + 3000, 64, z);
        LEVEL.m_7967_(mob);
        return mob;
    }

    /** Whether the attack took health off the target (its health is then restored). */
    private static boolean hits(Player attacker, LivingEntity target) {
        // Restores full health before the attack so any drop counts, and again afterwards so the
        // next call starts the same way.
        target.m_21153_(target.m_21233_());
        attacker.m_5706_(target);
        boolean hit = target.m_21223_() < target.m_21233_();
        target.m_21153_(target.m_21233_());
        return hit;
    }

    private static void rule(GameRules.Key<GameRules.BooleanValue> key, boolean value) {
        // Sets a boolean game rule through the level's rules, passing the server.
        LEVEL.m_46469_().m_46170_(key).m_46246_(value, FightMoreTest.SERVER);
    }

    /**
     * A server started here: join and the later tests use this field, while the earlier tests use
     * FightMoreTest.SERVER.
     */
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();

    static ServerPlayer join(String name, double x) {
        ServerPlayer player = SERVER.m_6846_().join(name, false);
        // Each caller passes its own x, with z fixed at 500, so tests do not crowd one spot.
        player.m_6034_(x, 64, 500);
        return player;
    }

    /** The mixin a class file names with @Mixin: its target class. */
    static String targetOf(String mixin) throws Exception {
        // Reads only the class structure (SKIP_CODE) from the system class loader's resources.
        ClassNode node = new ClassNode();
        try (InputStream in = ClassLoader.getSystemResourceAsStream(mixin.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        // @Mixin is kept in the class file but not at runtime, so it appears among
        // invisibleAnnotations. The values list alternates names and values, so the entry after
        // "value" is the list of target Types; only the first one is returned.
        AnnotationNode annotation = node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElseThrow();
        return ((Type) ((List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)).get(0)).getClassName();
    }

    @Test
    void everyMixinOfEveryConfigIsMergedIntoItsTarget() throws Exception {
        List<String> mixins = new ArrayList<>();
        JsonObject config;
        // The config lists mixins by simple name under "mixins" and "client", and they are joined
        // here with its "package" field.
        try (InputStream in = ClassLoader.getSystemResourceAsStream("fight_more.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String side : List.of("mixins", "client")) {
            config.getAsJsonArray(side).forEach(e -> mixins.add(config.get("package").getAsString() + "." + e.getAsString()));
        }
        // The count is fixed at 54, so adding or removing a mixin means changing this number.
        assertEquals(54, mixins.size(), "fight_more's mixins named in its config");
        for (String mixin : mixins) {
            // Loads and initialises the target, then looks for a declared method or constructor
            // whose MixinMerged mark names this mixin.
            Class<?> target = Class.forName(targetOf(mixin), true, ClassLoader.getSystemClassLoader());
            assertTrue(Stream.concat(Stream.of(target.getDeclaredMethods()), Stream.of(target.getDeclaredConstructors())).map(m -> m.getAnnotation(MixinMerged.class))
                    .filter(Objects::nonNull).anyMatch(m -> m.mixin().equals(mixin)), mixin + " on " + target.getName());
        }
    }

    /**
     * Creates the entity for the id in LEVEL without adding it to the world; the unchecked cast
     * fails at the caller's assignment if the type does not match.
     */
    @SuppressWarnings("unchecked")
    static <T extends Entity> T spawn(String id) { return (T) BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(id)).m_20615_(LEVEL); }

    @Test
    void dungeonsBossesCarryTheirChineseTitlesAndBarNamesWhileSeen() {
        ServerPlayer player = join("Dungeoneer", 500);
        ArchIllagerEntity arch = spawn("minecraftdungeons:arch_illager");
        CorruptedCauldronEntity cauldron = spawn("minecraftdungeons:corrupted_cauldron");
        HeartofEnderEntity heart = spawn("minecraftdungeons:heart_of_ender");
        NamelessOneEntity nameless = spawn("minecraftdungeons:nameless_one");
        RedstoneMonstrosityEntity monstrosity = spawn("minecraftdungeons:redstone_monstrosity");
        // Titles and subtitles are read straight from the five boss classes.
        assertEquals(List.of("奇厄教主", "灾厄帝国的君主", "腐化锅釜怪", "巫术时刻将至", "末影之心", "无尽虚空的化身", "无名者", "无名王国的被遗忘统治者", "红石巨兽", "红石驱动的战争机器"),
                List.of(arch.getBossTitle(), arch.getBossSubtitle(), cauldron.getDefaultBossTitle(), cauldron.getDefaultBossSubtitle(), heart.getDefaultBossTitle(),
                        heart.getDefaultBossSubtitle(), nameless.getDefaultBossTitle(), nameless.getDefaultBossSubtitle(), monstrosity.getBossTitle(), monstrosity.getBossSubtitle()));
        List<Mob> bosses = List.of(arch, cauldron, heart, nameless, spawn("minecraftdungeons:redstone_golem"), monstrosity);
        for (Mob boss : bosses) {
            // The bosses are placed 20 blocks east of the player and added to the level. After one
            // tick the player sees one boss bar each, in list order, and discarding them empties
            // the list after the next tick.
            boss.m_6034_(player.m_20185_() + 20, 64, player.m_20189_());
            LEVEL.m_7967_(boss);
        }
        SERVER.tick(1);
        assertEquals(List.of("奇厄教主", "腐化锅釜怪", "红末影之心", "无名者", "红石傀儡", "红石巨兽"), player.getBossBars().stream().map(bar -> bar.m_18861_().getString()).toList());
        bosses.forEach(Mob::m_146870_);
        SERVER.tick(1);
        assertEquals(List.of(), player.getBossBars());
    }

    @Test
    void dungeonsEndPortalLoopAndBlockBreakHandlersDoNothing() {
        ServerPlayer player = join("Looper", 510);
        // Places f_50257_ where the player stands. After a tick the player is still at y 64, and
        // m_9280_ and m_46859_ both return true for that position.
        LEVEL.m_7731_(player.m_20183_(), Blocks.f_50257_.m_49966_(), 3);
        SERVER.tick(1);
        assertEquals(64, player.m_20186_());
        assertTrue(player.f_8941_.m_9280_(player.m_20183_()));
        assertTrue(LEVEL.m_46859_(player.m_20183_()));
    }

    @Test
    void broadBladeGainsAreEachOneLevelWeakerButNotBelowTheFirst() {
        Mob mob = EntityType.f_20501_.m_20615_(LEVEL);
        // The two effects are applied with amplifiers 1 and 0.
        BroadBladeEffectManager.applyRandomGains(mob);
        assertEquals(List.of(1, 0), List.of(mob.m_21124_(MobEffects.f_19605_).m_19564_(), mob.m_21124_(MobEffects.f_19606_).m_19564_()));
    }

    @Test
    void womSkillsNeedNoPriorSkillButShadowStepNeedsEnderStepAndWeaponsKeepStaminaRegen() {
        // Six WOM skills report no prior skill, while shadow step still requires ENDERSTEP.
        assertEquals(Collections.nCopies(6, null), Arrays.asList(((CounterAttack) SkillManager.getSkill("wom:counter_attack")).getPriorSkill(),
                ((DodgeMasterSkill) SkillManager.getSkill("wom:dodge_master")).getPriorSkill(), ((EnderStepSkill) SkillManager.getSkill("wom:ender_step")).getPriorSkill(),
                ((PerfectBulwarkSkill) SkillManager.getSkill("wom:perfect_bulwark")).getPriorSkill(), ((PreciseRollSkill) SkillManager.getSkill("wom:precise_roll")).getPriorSkill(),
                ((RavangerForceSkill) SkillManager.getSkill("wom:ravager_force")).getPriorSkill()));
        assertSame(WOMSkills.ENDERSTEP, ((ShadowStepSkill) SkillManager.getSkill("wom:shadow_step")).getPriorSkill());
        ServerPlayer player = join("Regenerator", 550);
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        // From 0 stamina, a bare hand regains 1.0 in one tick. With Agony held, the attribute
        // reads 2.0 and one tick regains 2.0.
        patch.setStamina(0);
        SERVER.tick(1);
        float bare = patch.getStamina();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(WOMItems.AGONY.get()));
        SERVER.tick(1);
        assertEquals(2.0, player.m_21133_(EpicFightAttributes.STAMINA_REGEN));
        patch.setStamina(0);
        SERVER.tick(1);
        assertEquals(List.of(1.0F, 2.0F), List.of(bare, patch.getStamina()));
    }

    @Test
    void cdmAddsNoBuiltInPackAndTheEfnParryNeedsNoPriorSkill() {
        // The server has no built-in packs, and the EFN parry has no prior skill.
        assertEquals(List.of(), SERVER.getPacks());
        assertNull(((EFNParryingSkill) SkillManager.getSkill("efn:efn_parry")).getPriorSkill());
    }

    @Test
    void combatEvolutionNeverExecutesAndTellsAGuardBreakOnlyFromTheNeutralizeOrPlayerGuardBreakAnimation() {
        ServerPlayer player = join("Executioner", 520);
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        patch.setTarget(EntityType.f_20501_.m_20615_(LEVEL));
        // A targeted zombie is not executed and no animation is played.
        assertFalse(ExecutionHandler.tryExecute(player));
        assertEquals(List.of(), patch.getPlayedAnimations());

        // A null animation or a null patch gives false. The neutralized animation and the patch's
        // own guard-break animation give true, and a dagger attack gives false with or without a
        // patch.
        assertFalse(ExecutionHandler.isTargetGuardBreak(null, patch));
        assertFalse(ExecutionHandler.isTargetGuardBreak(Animations.EMPTY_ANIMATION, null));
        assertTrue(ExecutionHandler.isTargetGuardBreak(Animations.BIPED_COMMON_NEUTRALIZED, patch));
        assertTrue(ExecutionHandler.isTargetGuardBreak(ExecutionHandler.playerGuardBreakAnimation(patch), patch));
        assertFalse(ExecutionHandler.isTargetGuardBreak(Animations.DAGGER_AUTO1, patch));
        assertFalse(ExecutionHandler.isTargetGuardBreak(Animations.DAGGER_AUTO1, null));
    }

    @Test
    void hullbackSwimsAtMostHalfSpeedItsArmourIsNotWornAndSailsGiveThreeTimesTheSpeed() {
        HullbackEntity whale = spawn("whaleborne:hullback");
        // The swim animation speed is 0.5 when moving at 1 and 0.3 at rest.
        whale.m_20334_(1, 0, 0);
        assertEquals(0.5F, whale.getAnimationSwimSpeed());
        whale.m_20334_(0, 0, 0);
        assertEquals(0.3F, whale.getAnimationSwimSpeed());
        ItemStack armour = new ItemStack(Items.f_42415_);
        // Chest armour loses no durability from a hit of 6, while health drops to 14.
        whale.m_8061_(EquipmentSlot.CHEST, armour);
        whale.m_6469_(new DamageSource(DamageTypes.f_268566_), 6);
        assertEquals(List.of(0, 14.0F), List.of(armour.m_41773_(), whale.m_21223_()));
        // A sail's speed modifier is 3.0.
        assertEquals(3.0F, FightMoreMixinTest.<SailEntity>spawn("whaleborne:sail").getSpeedModifier());
    }

    @Test
    void swordSoaringBuildsNoControllerCannotStartOnALadderOrRidingAndFliesFasterWithNoCooldown() {
        // The controller skill is not registered.
        assertNull(SkillManager.getSkill("sword_soaring:sword_controller"));
        SwordSoaringSkill soaring = (SwordSoaringSkill) SkillManager.getSkill("sword_soaring:sword_soaring");
        Item sword = Items.f_42425_;
        ServerPlayer player = join("Soarer", 530);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        // canExecute is true with a sword in hand. It becomes false with f_50155_ placed at the
        // player's position, and false again while riding a zombie after that block is cleared.
        SkillContainer container = new SkillContainer(EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class));
        assertTrue(soaring.canExecute(container));
        LEVEL.m_7731_(player.m_20183_(), Blocks.f_50155_.m_49966_(), 3);
        assertFalse(soaring.canExecute(container));
        LEVEL.m_7731_(player.m_20183_(), Blocks.f_50016_.m_49966_(), 3);
        player.m_20329_(EntityType.f_20501_.m_20615_(LEVEL));
        assertFalse(soaring.canExecute(container));

        // Parameters are set on the skill; the flying checks below run on the client player, which
        // gets the sword through its server copy and one tick.
        CompoundTag parameters = new CompoundTag();
        parameters.m_128347_("speed", 0.4);
        parameters.m_128405_("cooldown", 100);
        parameters.m_128347_("consumption", 2);
        soaring.setParams(parameters);
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        SERVER.m_6846_().m_11259_(local.m_20148_()).m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        SERVER.tick(1);
        local.m_7678_(0, 64, 0, 0, 0);
        SkillContainer flying = EpicFightCapabilities.getEntityPatch(local, PlayerPatch.class).getSkillCapability().equip(soaring);
        flying.getDataManager().setDataSync(SwordSoaringDatakeys.FLYING.get(), true);
        // After m_36320_, one flying tick gives velocity (0, 0, 1), no cooldown on the sword and
        // m_21255_ false.
        local.m_36320_();
        soaring.flyingTick(flying);
        assertEquals(List.of(new Vec3(0, 0, 1), 0, false), List.of(local.m_20184_(), local.m_36335_().remaining(sword), local.m_21255_()));
        // With f_92090_ held, the next tick gives (0, 0, 0.5); the key is released in finally.
        Minecraft.m_91087_().f_91066_.f_92090_.m_7249_(true);
        try {
            soaring.flyingTick(flying);
            assertEquals(new Vec3(0, 0, 0.5), local.m_20184_());
        } finally {
            Minecraft.m_91087_().f_91066_.f_92090_.m_7249_(false);
        }
    }

    @Test
    void clientTooltipsTabsAndIgnitiumTextures() {
        // A single category draws no tabs.
        assertEquals(List.of(), new SkillsScreen(List.of(new ClientCategoryData(Component.m_237113_("Combat")))).drawTabs());

        List<Component> lines = new ArrayList<>();
        // The mjolnir item's tooltip lines, in order, when passed a diamond stack and no level.
        BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("mythical_weaponry", "mjolnir")).m_7373_(new ItemStack(Items.f_42415_), null, lines, TooltipFlag.f_256752_);
        assertEquals(List.of("成为雷霆之神！", "掷锤 | [右键]", " 将雷神之锤掷向空中。", "唤锤 | [右键]", " 在雷神之锤被掷出后将其召回。", "托尔之力 | [Shift + 右键]", " 在你视线所指处召唤一道闪电。"),
                lines.stream().map(Component::getString).toList());

        ServerPlayer player = join("Solar", 540);
        // A diamond's tooltip for this player is its translation key alone.
        assertEquals(List.of("item.minecraft.diamond"), new ItemStack(Items.f_42415_).m_41651_(player, TooltipFlag.f_256752_).stream().map(Component::getString).toList());

        Ignitium_Armor armour = (Ignitium_Armor) ModItems.IGNITIUM_LEGGINGS.get();
        Ignitium_Elytra_ChestPlate elytra = (Ignitium_Elytra_ChestPlate) ModItems.IGNITIUM_ELYTRA_CHESTPLATE.get();
        ItemStack stack = new ItemStack(armour);
        // Default textures come first, then the soul textures once the player's Solar flag is set,
        // including for the head slot.
        assertEquals(List.of("cataclysm:textures/armor/ignitium_armor_legs.png", "cataclysm:textures/armor/ignitium_elytra_chestplate.png"),
                List.of(armour.getArmorTexture(stack, player, EquipmentSlot.LEGS, null), elytra.getArmorTexture(stack, player, EquipmentSlot.CHEST, null)));
        SolarDataManager.set(player, true);
        assertEquals(List.of("cataclysm:textures/armor/soul_ignitium_armor_legs.png", "cataclysm:textures/armor/soul_ignitium_armor.png", "cataclysm:textures/armor/soul_ignitium_elytra_chestplate.png"),
                List.of(armour.getArmorTexture(stack, player, EquipmentSlot.LEGS, null), armour.getArmorTexture(stack, player, EquipmentSlot.HEAD, null),
                        elytra.getArmorTexture(stack, player, EquipmentSlot.CHEST, null)));
    }
}
