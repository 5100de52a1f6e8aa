package com.nornetix.fight_more;

import com.github.L_Ender.cataclysm.init.ModItems;
import com.kuzhi.findme.server.CompanionManager;
import com.nornetix.fight_more.utils.PetOwnerUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EnchantmentTableBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.saksolm.monsterexpansion.entity.ModEntities;
import net.saksolm.monsterexpansion.entity.custom.ArborixEntity;
import net.sweenus.simplyswords.util.HelperMethods;
import net.unusual.block_factorys_bosses.entity.boss.yeti.YetiEntity;
import org.junit.jupiter.api.Test;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.guard.ImpactGuardSkill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.ExtraDamageInstance;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.effect.EpicFightMobEffects;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreMixinTest {
    static final ServerPlayer STEVE = FightMoreTest.PLAYER;
    static final ServerLevel LEVEL = STEVE.m_284548_();

    @Test
    void attacksOnPetsAreCancelledByPetProtectionAndForTheOwnerWithoutFriendlyFire() {
        ServerPlayer alex = FightMoreTest.SERVER.m_6846_().join("Alex", false);
        Mob pet = mob(0, 0), stray = mob(1, 0);
        PetOwnerUtil.setOwner(pet, STEVE.m_20148_());
        try {
            rule(Fight_more.PETPROTECTION, true);
            assertEquals(List.of(false, false, true), List.of(hits(alex, pet), hits(STEVE, pet), hits(alex, stray)));
            STEVE.m_20260_(true);
            assertTrue(hits(STEVE, pet));
            STEVE.m_20260_(false);
            rule(Fight_more.PETPROTECTION, false);
            assertEquals(List.of(true, false), List.of(hits(alex, pet), hits(STEVE, pet)));
            rule(Fight_more.FRIENDLYFIRE, true);
            assertTrue(hits(STEVE, pet));
            rule(Fight_more.FRIENDLYFIRE, false);
            rule(Fight_more.PETPROTECTION, true);
            PetOwnerUtil.setOwnerDamageable(pet, true);
            assertTrue(hits(STEVE, pet));
        } finally {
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
        arborix.m_7105_(true);
        assertEquals(List.of(true, 16f, 10), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269333_(mob(2, 0)), 4), arborix.m_21223_(), arborix.f_20916_));
        assertEquals(List.of(false, 16f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(alex), 4), arborix.m_21223_()));
        assertEquals(List.of(false, 16f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(STEVE), 4), arborix.m_21223_()));
        STEVE.m_20260_(true);
        assertEquals(List.of(true, 12f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(STEVE), 4), arborix.m_21223_()));
        STEVE.m_20260_(false);
        PetOwnerUtil.setOwnerDamageable(arborix, true);
        assertEquals(List.of(true, 8f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(STEVE), 4), arborix.m_21223_()));
        PetOwnerUtil.setOwnerDamageable(arborix, false);
        assertEquals(List.of(true, 6f), List.of(arborix.m_6469_(new DamageSource(DamageTypes.f_286979_), 2), arborix.m_21223_()));
        arborix.m_7105_(false);
        assertEquals(List.of(true, 4f), List.of(arborix.m_6469_(LEVEL.m_269111_().m_269075_(alex), 2), arborix.m_21223_()));
    }

    @Test
    void aRiddenMountIsRegisteredOnceMarkedAndFasterAndFarCompanionsAreBroughtBack() {
        ServerPlayer rider = FightMoreTest.SERVER.m_6846_().join("Horseman", false);
        Mob horse = mob(3, 0), wolf = mob(4, 0);
        horse.m_21051_(Attributes.f_22279_).m_22125_(new AttributeModifier(UUID.randomUUID(), "saddle", 0.3, AttributeModifier.Operation.ADDITION));
        rider.m_20329_(horse);
        FightMoreTest.SERVER.tick(2);
        assertEquals(Set.of(horse.m_20148_().toString()), registered(rider, "MOUNT"));
        assertMarked(horse, rider);
        assertEquals(0.7 * 1.35 + 0.3, horse.m_21133_(Attributes.f_22279_), 1e-9);

        PetOwnerUtil.setOwner(wolf, UUID.randomUUID());
        wolf.getPersistentData().m_128379_("isFlatBoss", true);
        CompanionManager.autoRegisterTamedCompanion(rider, wolf);
        assertMarked(wolf, rider);
        assertFalse(wolf.getPersistentData().m_128441_("isFlatBoss"));
        wolf.m_6034_(500, 64, 0);
        FightMoreTest.SERVER.tick(1);
        assertEquals(rider.m_20182_(), wolf.m_20182_());
        assertEquals(0.7 * 1.35 + 0.3, horse.m_21133_(Attributes.f_22279_), 1e-9);
    }

    static ServerPlayer respawn(ServerPlayer player) {
        player.m_6469_(LEVEL.m_269111_().m_269425_(), 1000);
        return FightMoreTest.SERVER.m_6846_().m_11236_(player, false);
    }

    @Test
    void tamingRegistersAllButDoppelgangersAndARespawnedPlayerKeepsAndSyncsTheData() {
        ServerPlayer tamer = FightMoreTest.SERVER.m_6846_().join("Trainer", false), stranger = FightMoreTest.SERVER.m_6846_().join("Stranger", false);
        ArborixEntity arborix = ModEntities.ARBORIX.get().m_20615_(LEVEL);
        for (Animal animal : List.of(arborix, (Animal) type("efn:doppelganger").m_20615_(LEVEL))) tamer.m_36157_(animal, InteractionHand.MAIN_HAND);
        assertEquals(Set.of(arborix.m_20148_().toString()), registered(tamer, "COMPANION"));
        assertMarked(arborix, tamer);

        CompanionManager.SENT.clear();
        ServerPlayer respawned = respawn(tamer);
        assertEquals(tamer.getPersistentData().m_128469_("find_me"), respawned.getPersistentData().m_128469_("find_me"));
        assertEquals(List.of("Trainer MOUNT []", "Trainer COMPANION [" + arborix.m_20148_() + "]", "Trainer dead"), CompanionManager.SENT);
        CompanionManager.SENT.clear();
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
        ModList.get().add("mcde");
        try {
            assertEquals(InteractionResult.FAIL, use(table, STEVE));
            client.f_91072_.m_233732_(local, InteractionHand.MAIN_HAND, ServerEventsTest.top(at));
            assertEquals(List.of(), STEVE.getActionBarMessages().stream().map(c -> c.getString()).filter(m -> m.contains("附魔")).toList());
            assertEquals("§c原版附魔台已禁用，请使用附魔书桌！", local.getActionBarMessages().get(local.getActionBarMessages().size() - 1).getString());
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
        assertEquals(InteractionResult.CONSUME, use(table, STEVE));
    }

    private static InteractionResult use(EnchantmentTableBlock table, Player player) {
        return table.m_6227_(table.m_49966_(), player.m_9236_(), BlockPos.m_274561_(0, 64, 0), player, InteractionHand.MAIN_HAND, null);
    }

    @Test
    void theFinalFractalBonusIsCappedAtTenAndAYetiInAnUnloadedChunkDoesNotTick() {
        ServerPlayer wielder = FightMoreTest.SERVER.m_6846_().join("Wielder", false);
        wielder.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FINAL_FRACTAL.get()));
        Mob giant = mob(0, 40), small = mob(0, 41);
        giant.m_21051_(Attributes.f_22276_).m_22100_(1000);
        giant.m_21153_(1000);
        assertEquals(15f, hurt(wielder, giant));
        assertEquals(5.6f, hurt(wielder, small), 1e-5f);

        YetiEntity yeti = (YetiEntity) type("block_factorys_bosses:yeti").m_20615_(LEVEL);
        yeti.m_6034_(200, 64, 200);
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
        fencer.m_6034_(10000, 64, 7000);
        Mob near = mob(7002, 7000), locked = mob(7006, 7000), far = mob(7020, 7000);
        assertEquals(List.of(Optional.of(near), near), List.of(HelperMethods.findClosestTarget(fencer, 30, 1), HelperMethods.getTargetedEntity(fencer, 8)));
        patch(fencer).setTarget(locked);
        assertEquals(List.of(Optional.of(locked), locked), List.of(HelperMethods.findClosestTarget(fencer, 3, 1), HelperMethods.getTargetedEntity(fencer, 8)));
        patch(fencer).setTarget(far);
        assertEquals(List.of(Optional.of(far), near), List.of(HelperMethods.findClosestTarget(fencer, 3, 1), HelperMethods.getTargetedEntity(fencer, 8)));
    }

    @Test
    void eviscerateExtraDamageIsCappedAtFiftyAndImpactGuardHasNoPriorSkill() {
        Mob target = mob(0, 50);
        target.m_21153_(1);
        assertEquals(List.of(50f, 19f), List.of(new ExtraDamageInstance(ExtraDamageInstance.EVISCERATE_LOST_HEALTH, 5).get(STEVE, ItemStack.f_41583_, target, 4),
                new ExtraDamageInstance(ExtraDamageInstance.EVISCERATE_LOST_HEALTH, 1).get(STEVE, ItemStack.f_41583_, target, 4)));
        assertEquals(80f, new ExtraDamageInstance((attacker, item, hurt, base, params) -> 80).get(STEVE, ItemStack.f_41583_, target, 4));
        assertNull(((ImpactGuardSkill) EpicFightSkills.IMPACT_GUARD).getPriorSkill());
    }

    @Test
    void aStunnedPlayerPlaysTheHitAnimationForHalfTheTimeAndWhileHurtStaminaWaitsHalfAsLong() {
        ServerPlayer fighter = FightMoreTest.SERVER.m_6846_().join("Brawler", false);
        ServerPlayerPatch patch = patch(fighter);
        fighter.m_20334_(1, 0, 1);
        patch.setStaminaRegenAwaitTicks(5);
        FightMoreTest.SERVER.tick(1);
        assertEquals(4, patch.getStaminaRegenAwaitTicks());

        assertTrue(patch.applyStun(StunType.LONG, 2));
        assertEquals(List.of(Animations.BIPED_HIT_LONG, 1f, Vec3.f_82478_), List.of(patch.getPlayedAnimations().get(patch.getPlayedAnimations().size() - 1), patch.getLastTransitionTime(), fighter.m_20184_()));
        assertTrue(patch.applyStun(StunType.KNOCKDOWN, 2));
        assertEquals(0f, patch.getLastTransitionTime());
        FightMoreTest.SERVER.tick(1);
        assertEquals(2, patch.getStaminaRegenAwaitTicks());
        patch.setStaminaRegenAwaitTicks(1);
        FightMoreTest.SERVER.tick(1);
        assertEquals(0, patch.getStaminaRegenAwaitTicks());

        int played = patch.getPlayedAnimations().size();
        rule(Fight_more.EPICFIGHTNOSTUN, true);
        try {
            assertFalse(patch.applyStun(StunType.SHORT, 2));
        } finally {
            rule(Fight_more.EPICFIGHTNOSTUN, false);
        }
        fighter.m_7292_(new MobEffectInstance((MobEffect) EpicFightMobEffects.STUN_IMMUNITY.get(), 100, 0));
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
        assertEquals(List.of(20, 40, 40, 30, 20), kept.stream().map(FightMoreMixinTest::useDuration).toList());
    }

    /** The ticks left of the use that the player starts by using the item in hand: none when the use never starts. */
    private static int useDuration(Item item) {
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

    private static Set<String> registered(Player player, String kind) {
        return player.getPersistentData().m_128469_("find_me").m_128469_(kind).m_128431_();
    }

    private static void assertMarked(LivingEntity pet, Player owner) {
        assertEquals(List.of(owner.m_20148_(), false, true), List.of(PetOwnerUtil.getOwnerUuid(pet),
                pet.getPersistentData().m_128471_(PetOwnerUtil.OWNER_DAMAGEABLE_KEY), pet.getPersistentData().m_128471_("MyHorseNoFall")));
    }

    /** A zombie away from the spawn, where the other jobs' players stand. */
    private static Mob mob(double x, double z) {
        Mob mob = EntityType.f_20501_.m_20615_(LEVEL);
        mob.m_6034_(x + 3000, 64, z);
        LEVEL.m_7967_(mob);
        return mob;
    }

    /** Whether the attack took health off the target (its health is then restored). */
    private static boolean hits(Player attacker, LivingEntity target) {
        target.m_21153_(target.m_21233_());
        attacker.m_5706_(target);
        boolean hit = target.m_21223_() < target.m_21233_();
        target.m_21153_(target.m_21233_());
        return hit;
    }

    private static void rule(GameRules.Key<GameRules.BooleanValue> key, boolean value) {
        LEVEL.m_46469_().m_46170_(key).m_46246_(value, FightMoreTest.SERVER);
    }
}
